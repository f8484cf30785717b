package app.ui.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Detects and reports [AppBarState].
 */
class AppBarStateListener(private val onStateChanged: (appBarLayout: AppBarLayout, state: AppBarState) -> Unit) :
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so no callback fires until the bar first reaches another state.
     */
    private var state = AppBarState.IDLE

    /**
     * Calls back only on a state change; repeated offsets within one state are ignored.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Integer half of the range: with 201 px this gives 100, so offset -100 is COLLAPSED and
        // -99 is IDLE.
        val halfCollapsedOffset = appBarLayout.totalScrollRange / 2
        when {
            offset == 0 -> {
                if (state != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED)
                }
                state = AppBarState.EXPANDED
            }
            abs(offset) >= halfCollapsedOffset -> {
                if (state != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED)
                }
                state = AppBarState.COLLAPSED
            }
            else -> {
                if (state != AppBarState.IDLE) {
                    onStateChanged(appBarLayout, AppBarState.IDLE)
                }
                state = AppBarState.IDLE
            }
        }
    }

    /**
     * Convenient constant for defining the state of the [AppBarLayout].
     */
    enum class AppBarState {
        /**
         * State when [AppBarLayout] is completely expanded.
         */
        EXPANDED,
        /**
         * State when the [AppBarLayout] is at least half collapsed.
         */
        COLLAPSED,
        /**
         * Intermediate state between [EXPANDED] and [COLLAPSED].
         */
        IDLE,
    }

}
