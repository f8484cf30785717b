/*
 * Wraps one Rhino function call as a ContextAction, so the call can run once a Context has been
 * entered. The constructor stores the function, scope, this object and argument array, and run
 * hands them unchanged to Callable.call along with the entered Context.
 */
package app.script.actions;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Scriptable;

/**
 * Helper class to implement function call from Java
 * under properly entered cx.
 */
public final class CallAction implements ContextAction
{
    public CallAction(Callable function, Scriptable scope, Scriptable thisObj,
               Object[] args)
    {
        this.function = function;
        this.thisObj = thisObj;
        this.scope = scope;
        this.args = args;
    }

    @Override
    public final Object run(Context cx)
    {
        // Returns whatever the function returns; any exception from the call propagates to the
        // caller of run.
        return function.call(cx, scope, thisObj, args);
    }

    public final Callable function;
    public final Scriptable thisObj;
    public final Scriptable scope;
    public final Object[] args;
}
