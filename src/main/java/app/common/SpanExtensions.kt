/*
 * Sets a font on the first match of target by wrapping applyBoldSpan, both as a Context extension
 * and as a plain function.
 */
package app.common

import android.content.Context
import android.text.SpannableString
import androidx.annotation.FontRes
import app.rx.applyBoldSpan

/**
 * Sets the first occurrence of target in the font.
 */
fun Context.applyFontSpan(text: SpannableString, @FontRes font: Int, target: String): SpannableString =
    applyBoldSpan(text, font, target)

/**
 * The extension above compiles to the same JVM signature, so the two functions would clash without
 * this name.
 */
@JvmName("applyFontSpanOf")
fun applyFontSpan(context: Context, text: SpannableString, @FontRes font: Int, target: String): SpannableString =
    context.applyFontSpan(text, font, target)
