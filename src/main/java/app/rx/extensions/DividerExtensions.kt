package app.rx.extensions

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider right under the child, between left and right.
 */
fun drawDividerLine(canvas: Canvas, child: View, divider: Drawable, left: Int, right: Int) {
    val params = child.layoutParams as? RecyclerView.LayoutParams
    val top = child.bottom + (params?.bottomMargin ?: 0) + Math.round(child.translationY)
    divider.setBounds(left, top, right, top + divider.intrinsicHeight)
    divider.draw(canvas)
}
