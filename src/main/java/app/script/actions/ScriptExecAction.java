/*
 * Runs a compiled Rhino script in the global scope of the entered Context.
 */
package app.script.actions;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptableObject;

/**
 * Helper class to execute script under properly entered cx.
 */
public final class ScriptExecAction implements ContextAction {
    public ScriptExecAction(Script script) {
        this.script = script;
    }

    @Override
    public final Object run(Context cx) {
        ScriptableObject global = ScriptRuntime.getGlobal(cx);
        script.exec(cx, global);
        // The script's own result from exec is dropped; callers get back the global scope, which
        // holds whatever the script defined.
        return global;
    }

    public final Script script;
}
