/*
 * Loads typefaces from app assets by file name and caches each successfully loaded one for reuse.
 */
package app.activityresult

import android.content.Context
import android.graphics.Typeface
import java.util.Hashtable

object TypefaceCache {

    private val typefaces = Hashtable<String, Typeface>()

    fun loadTypeface(name: String, context: Context?): Typeface? = try {
        typefaces[name] ?:
        if (context == null) {
            // With no context, only names already in the cache can be returned.
            null
        } else {
            Typeface.createFromAsset(context.assets, name)
                .apply { typefaces[name] = this }
        }
    } catch (t: Exception) {
        // A failed load is not cached, so the next call tries again.
        null
    }
}
