/*
 * Runs a script after exposing a string array to it as a global array named arguments.
 */
package app.script.actions.args;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public final class ArgumentsScriptAction implements ContextAction {
    public ArgumentsScriptAction(String[] arguments, Script script) {
        this.arguments = arguments;
        this.script = script;
    }

    @Override
    public final Object run(Context cx) {
        ScriptableObject global = ScriptRuntime.getGlobal(cx);

        // create array of arguments
        Object[] array = new Object[arguments.length];
        // The copy builds the script array from an Object[] separate from the arguments field; an
        // empty field gives an empty array.
        System.arraycopy(arguments, 0, array, 0, arguments.length);
        Scriptable argsObj = cx.newArray(global, array);

        // DONTENUM keeps arguments out of for-in loops over the global, and defining it before
        // exec lets the script read it from its first statement.
        global.defineProperty("arguments", argsObj,
                ScriptableObject.DONTENUM);
        script.exec(cx, global);

        return null;
    }

    public final String[] arguments;
    public final Script script;
}
