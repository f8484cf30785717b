/*
 * On long press, shows a long toast of three emoji built from Unicode code points when a context
 * exists, and reports the press as handled.
 */
package app.settings

import android.content.Context
import android.view.View
import android.widget.Toast

class VersionLongClickListener(private val context: Context?) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        val volcano = Character.toChars(0x1F30B)
        val heart = Character.toChars(0x2764)
        val camel = Character.toChars(0x1F42B)
        val s = String(volcano + heart + camel)
        context?.let { Toast.makeText(context, s, Toast.LENGTH_LONG).show() }
        return true
    }
}
