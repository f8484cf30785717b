package app.util.rx

import androidx.core.widget.NestedScrollView

/**
 * Expects at least one child, because the last child is read without a null check.
 */
class ScrollToBottom(private val scrollView: NestedScrollView) : Runnable {

    /**
     * Scrolls the NestedScrollView by the distance left to the bottom of its last child.
     */
    override fun run() {
        val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
        val bottom: Int = lastChild.bottom + scrollView.paddingBottom
        // With a child bottom of 1200, padding of 16, scrollY of 300 and a height of 800, delta is
        // 116. It is negative if the view is already past the bottom.
        val delta: Int = bottom - (scrollView.scrollY + scrollView.height)
        scrollView.smoothScrollBy(0, delta)
    }
}
