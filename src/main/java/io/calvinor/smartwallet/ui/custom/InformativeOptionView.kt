/*
 * Option row that inflates and binds its layout, then fills a title and an optional subtitle and
 * extra text from XML attributes. Each optional label without a value is hidden. getArrowClicks
 * exposes clicks on the whole inflated row as an Observable.
 */
package io.calvinor.smartwallet.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.wallet.core.Styleables
import io.calvinor.smartwallet.databinding.ViewInformativeOptionBinding
import app.util.hide
import app.util.throttledClicks
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.core.Observable

class InformativeOptionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewInformativeOptionBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root itself can be passed to the binding.
        val v = LayoutInflater.from(context).inflate(R.layout.view_informative_option, this, false)
        addView(v)
        binding = ViewInformativeOptionBinding.bind(v)

        attrs?.let {
            val attributes = context.theme.obtainStyledAttributes(
                it,
                Styleables.INFORMATIVE_OPTION_VIEW, 0, 0
            )
            // The title falls back to an empty string. Subtitle and extra stay null when absent,
            // so the checks below can hide their views.
            var title: String = ""
            var subtitle: String? = null
            var extra: String? = null
            try {
                // Indices follow Styleables.INFORMATIVE_OPTION_VIEW: 2 is the title, 1 the
                // subtitle and 3 the extra text.
                attributes.getString(2)?.let {
                    title = it
                }
                subtitle = attributes.getString(1)
                extra = attributes.getString(3)
                attributes.getBoolean(0, true)
            } finally {
                attributes.recycle()
            }

            binding.title.text = title

            if (subtitle == null) {
                binding.message.hide()
            } else {
                binding.message.text = subtitle
            }

            if (extra == null) {
                binding.extra.hide()
            } else {
                binding.extra.text = extra
            }
        }
    }

    fun getArrowClicks(): Observable<View> {
        return binding.root.throttledClicks()
    }
}
