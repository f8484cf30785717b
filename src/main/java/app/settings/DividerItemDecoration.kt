/*
 * Draws a divider below each visible list row using the divider drawable, spanning the list width
 * inside its left and right padding. If the drawable cannot be loaded, nothing is drawn. For each
 * child, the adapter's view types decide whether a divider is placed; the drawing itself is done
 * by drawDivider.
 */
package app.settings

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.*
import io.calvinor.smartwallet.R

/**
 * A negative skipViewType puts dividers under every row but the last. Otherwise a row gets no
 * divider if its own type or the next row's type equals skipViewType.
 */
class DividerItemDecoration @JvmOverloads constructor(val skipViewType: Int = 0) :
    RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The drawable is fetched again on every draw pass.
        parent.context.getDrawable(R.drawable.divider)?.also { divider ->
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                val lastIndex = childCount - 1
                val adapterPosition = parent.getChildViewHolder(child)?.adapterPosition ?: -1
                val adapter = parent.adapter
                // Without an adapter every child gets a divider
                val placeDivider = if (adapter != null) {
                    val viewType = adapter.getItemViewType(adapterPosition)
                    if (skipViewType < 0) {
                        // No divider after the last child
                        i < lastIndex
                    } else {
                        // Example with skipViewType 0 and row types [1, 0, 1, 1]: row 0 is
                        // followed by a type-0 row, so it gets no divider. Row 1 is type 0, so it
                        // gets none. Row 2 gets a divider, and row 3 gets none because it is the
                        // last row.
                        val skipNextViewType =
                            if (i != lastIndex) {
                                val nextAdapterPosition =
                                    parent.getChildViewHolder(parent.getChildAt(i + 1))?.adapterPosition ?: -1
                                val nextViewType = parent.adapter?.getItemViewType(nextAdapterPosition) ?: 0
                                nextViewType == skipViewType
                            } else {
                                // The last row is treated as if a skipped type follows it, so it
                                // never gets a divider in this mode.
                                true
                            }
                        // Display unless it is set to skip
                        !(viewType == skipViewType || skipNextViewType)
                    }
                } else {
                    true
                }
                if (placeDivider) {
                    drawDivider(canvas, child, divider, left, right)
                }
            }
        }
    }

    companion object
}
