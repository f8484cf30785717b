/*
 * Applies one typeface to the paint for both drawing and measuring, keeping measured width in line
 * with the drawn text; the companion applyTypeface serves both.
 */
package app.ui.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {
        fun applyTypeface(paint: TextPaint, typeface: Typeface) {
            paint.typeface = typeface
        }
    }

}
