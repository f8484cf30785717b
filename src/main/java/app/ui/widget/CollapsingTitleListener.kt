package app.ui.widget

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.util.makeInvisible as hide
import app.util.show
import com.google.android.material.appbar.AppBarLayout

/**
 * Collapsed, the toolbar shows the title and the expanded title is hidden; expanded, the reverse.
 * Hidden is INVISIBLE, so the app bar keeps its height and scroll range.
 */
class CollapsingTitleListener(
    private val expandedTitleView: View,
    private val toolbarView: Toolbar,
    private val toolbarTitle: String
) : AppBarLayout.OnOffsetChangedListener {

    private var isTitleShown: Boolean = false
    /**
     * -1 means the range has not been read yet. It is captured once, so later range changes are
     * ignored.
     */
    private var scrollRange = -1

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (scrollRange == -1) {
            scrollRange = appBarLayout.totalScrollRange
        }
        when {
            // The sum is 0 only when fully collapsed, for example range 300 at offset -300. The
            // flag limits updates to transitions.
            scrollRange + offset == 0 && !isTitleShown -> {
                expandedTitleView.hide()
                toolbarView.title = toolbarTitle
                isTitleShown = true
            }
            (scrollRange + offset != 0) && isTitleShown -> {
                expandedTitleView.show()
                toolbarView.title = null
                isTitleShown = false
            }
        }
    }

}
