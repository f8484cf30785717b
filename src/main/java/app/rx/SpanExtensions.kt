package app.rx

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import app.ui.widget.TypefaceSpan

/**
 * Sets the first occurrence of target in the font; text without target is returned unchanged.
 */
fun Context.applyBoldSpan(text: SpannableString, @FontRes font: Int, target: String): SpannableString {
    val start = text.indexOf(target)
    val typeface = ResourcesCompat.getFont(this, font)
    if (start >= 0 && target.isNotEmpty() && typeface != null) {
        text.setSpan(TypefaceSpan(typeface), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}
