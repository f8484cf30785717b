package app.util.rx

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Keeps the button above the keyboard: its bottom margin is the keyboard height plus [margin].
 * [onKeyboardChanged] is told whether the keyboard is open each time that changes.
 */
class PinLayoutUpdater(
    private val layoutParams: FrameLayout.LayoutParams,
    private val margin: Int,
    private val button: View,
    private val onKeyboardChanged: (View, Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardHeight = -1
    private var navigationBarHeight = -1

    override fun onGlobalLayout() {
        val root = button.rootView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val bottomInset = (root.height - visible.bottom).coerceAtLeast(0)
        if (navigationBarHeight < 0 || bottomInset < navigationBarHeight) navigationBarHeight = bottomInset
        val covered = bottomInset - navigationBarHeight
        if (covered == keyboardHeight) return
        keyboardHeight = covered
        layoutParams.bottomMargin = covered + margin
        button.layoutParams = layoutParams
        onKeyboardChanged(button, covered > 0)
    }
}
