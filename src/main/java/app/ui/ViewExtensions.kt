package app.ui

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun TextView.applyUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * True when the list has an adapter holding at least one item.
 */
fun RecyclerView.hasAdapterItems(): Boolean = (adapter?.itemCount ?: 0) > 0
