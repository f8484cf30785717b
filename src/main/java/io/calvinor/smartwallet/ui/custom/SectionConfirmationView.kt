/*
 * Confirmation row that shows a section title from XML attributes, plus a main value and an
 * optional secondary value set in code. makeClickable turns the row into a tappable element. It
 * enables click and focus, applies a ripple background, puts a faded arrow icon before the title
 * and returns the click stream.
 */
package io.calvinor.smartwallet.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.wallet.core.Styleables
import io.calvinor.smartwallet.databinding.ViewConfirmationSectionBinding
import app.util.hide
import app.util.throttledClicks
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.core.Observable

class SectionConfirmationView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Marked internal so other code in the module can reach the bound views directly.
     */
    internal val binding: ViewConfirmationSectionBinding

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.view_confirmation_section, this, false)
        addView(v)
        binding = ViewConfirmationSectionBinding.bind(v)

        attrs?.let {
            val attributes = context.theme.obtainStyledAttributes(
                it,
                Styleables.SECTION_CONFIRMATION_VIEW, 0, 0
            )
            var title: String = ""
            var showBottomDivider: Boolean = true
            try {
                // Index 0 of Styleables.SECTION_CONFIRMATION_VIEW is the title. Index 1 is a
                // boolean that defaults to true when unset.
                attributes.getString(0)?.let {
                    title = it
                }
                showBottomDivider = attributes.getBoolean(1, true)
            } finally {
                attributes.recycle()
            }

            binding.sectionTitle.text = title
            if (!showBottomDivider) {
                binding.sectionSecondaryValue.hide()
            }
        }
    }

    /**
     * A null secondaryValue leaves the previous secondary text as it was rather than clearing it.
     */
    fun setValues(mainValue: String, secondaryValue:String? = null) {
        binding.sectionMainValue.text = mainValue
        secondaryValue?.let {
            binding.sectionSecondaryValue.text = it
        }
    }

    fun makeClickable(): Observable<View> {
        isClickable = true
        isFocusable = true
        setBackgroundResource(R.drawable.element_selector_dark_ripple)

        context.getDrawable(R.drawable.ic_arrow)?.let {
            // Alpha runs from 0 to 255, so 150 draws the arrow at about 59 percent opacity.
            it.alpha = 150
            // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be
            // set first. Without them the arrow would have empty bounds and would not appear.
            it.setBounds(
                0,
                0,
                resources.getDimension(R.dimen.spacing_small).toInt(),
                resources.getDimension(R.dimen.fee_detail_icon_bottom_bound).toInt()
            )
            binding.sectionTitle.setCompoundDrawables(it, null, null, null)
            binding.sectionTitle.compoundDrawablePadding =
                resources.getDimension(R.dimen.spacing_smallest_xx).toInt()
        }

        return throttledClicks()
    }
}
