/*
 * Initializes a Rhino shell Global by calling its init method with the entered Context; run
 * returns null because only that side effect matters.
 */
package app.script.actions.shell;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.tools.shell.Global;

public final class GlobalInitAction implements ContextAction {
    public GlobalInitAction(Global global) {
        this.global = global;
    }

    @Override
    public final Object run(Context cx) {
        global.init(cx);
        return null;
    }

    public final Global global;
}
