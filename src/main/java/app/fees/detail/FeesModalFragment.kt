/*
 * Shows a bottom sheet that explains the kinds of fees in one long text block. createBinding
 * inflates the layout, and the binding getter casts whatever viewBinding holds to
 * FragmentLongInfoModalBinding. onViewCreated then sets up the toolbar and title, joins the
 * subtitle with three heading and detail pairs, and bolds the headings.
 */
package app.fees.detail

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.activityresult.BaseBottomSheetDialogFragment
import io.calvinor.smartwallet.databinding.FragmentLongInfoModalBinding
import app.rx.applyBoldSpan
import app.util.rx.setupToolbar
import io.calvinor.smartwallet.R

class FeesModalFragment : BaseBottomSheetDialogFragment() {

    private val binding get() = viewBinding as FragmentLongInfoModalBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return FragmentLongInfoModalBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        setupToolbar(binding.toolbar)
        // Title and text
        binding.toolbar.setTitle(R.string.fees_modal_title)
        val subtitle = getString(R.string.fees_modal_subtitle)
        val body1 = getString(R.string.fees_modal_baker_heading)
        val body2 = getString(R.string.fees_modal_baker_details)
        val body3 = getString(R.string.fees_modal_reveal_heading)
        val body4 = getString(R.string.fees_modal_reveal_details)
        val body5 = getString(R.string.fees_modal_allocation_heading)
        val body6 = getString(R.string.fees_modal_allocation_details)
        val ctx = context
        // Sections are separated by a blank line: the subtitle, an empty line, the baker heading,
        // the baker details, an empty line, and so on, with no trailing newline after the last
        // details string.
        val fullText = subtitle + "\n" + "\n" +
                body1 + "\n" + body2 + "\n" + "\n" +
                body3 + "\n" + body4 + "\n" + "\n" +
                body5 + "\n" + body6
        // Headings are set in bold only when a context is available
        listOf(
            body1,
            body3,
            body5
        ).fold(SpannableString(fullText)) { spanString, str ->
            ctx?.applyBoldSpan(spanString, R.font.barlow_bold, str) ?: spanString
        }.let { spannable ->
            binding.detail.text = spannable
        }
    }

    override fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
