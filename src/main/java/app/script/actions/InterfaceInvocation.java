/*
 * Defers one interface method dispatch to Rhino's InterfaceAdapter until a Context has been
 * entered. The constructor captures the adapter, receiver, top scope, target object, reflected
 * Method and argument array. run forwards all six, with the entered Context, to invokeImpl and
 * returns its result.
 */
package app.script.actions;

import java.lang.reflect.Method;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.InterfaceAdapter;
import org.mozilla.javascript.Scriptable;

/**
 * A ContextAction that invokes the adapter under the entered context.
 */
public final class InterfaceInvocation implements ContextAction {
    public final InterfaceAdapter adapter;
    public final Object receiver;
    public final Scriptable topScope;
    public final Object target;
    public final Method method;
    public final Object[] args;

    public InterfaceInvocation(InterfaceAdapter adapter, Object receiver,
                        Scriptable topScope, Object target, Method method, Object[] args) {
        this.adapter = adapter;
        this.receiver = receiver;
        this.topScope = topScope;
        this.target = target;
        this.method = method;
        this.args = args;
    }

    @Override
    public final Object run(Context cx) {
        return adapter.invokeImpl(cx, receiver, topScope,
                target, method, args);
    }
}
