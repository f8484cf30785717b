// Stand-in for the Tezos SDK's Dexter calculator engine holder: the app's Android context (for the
// assets) and the Rhino context and scope that ScriptLoadCallable / ScriptReleaseCallable set and clear.
package io.calvinor.kotlintezos.calculator

import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable

class ScriptEngineHolder(val appContext: android.content.Context) {
    var context: Context? = null
    var scope: Scriptable? = null
}
