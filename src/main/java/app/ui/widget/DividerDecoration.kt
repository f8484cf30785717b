/*
 * Draws a divider drawable for each attached child of a RecyclerView, spanning the width inside
 * the parent's left and right padding. Subclasses can override drawDivider to change how one row's
 * divider is placed.
 */
package app.ui.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.rx.extensions.drawDividerLine
import io.calvinor.smartwallet.R

open class DividerDecoration(@DrawableRes private val dividerRes: Int = R.drawable.divider) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Fetched again on each draw pass; if the resource yields no drawable, nothing is drawn.
        val divider = parent.context.getDrawable(dividerRes)
        divider?.let {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                drawDivider(c, child, it, left, right)
            }
        }
    }

    open fun drawDivider(c: Canvas, child: View, divider: Drawable, left: Int, right: Int) {
        drawDividerLine(c, child, divider, left, right)
    }

}
