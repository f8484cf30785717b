/*
 * Fills the seed-phrase screen with the two-column word list once the wallet resource succeeds. It
 * first hides the loading view. It then builds one TextView per word: left-column words are
 * numbered from 1, and right-column words continue from middleIndex + 1. Each word's number and
 * the space after it are tinted, and every view gets the same top margin. When a derivation path
 * exists and the screen was opened from settings, the path and its title are shown. Finally the
 * Next button is enabled.
 */
package app.onboarding.seedphrase

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.hide
import app.util.show
import io.calvinor.smartwallet.R

class MnemonicsRenderer(private val fragment: SeedPhraseFragment) : (TwoRowMnemonic) -> Unit {

    override fun invoke(mnemonicList: TwoRowMnemonic) {
        // Hide loading
        fragment.binding.mainViewContainer.loading.root.hide()
        // One LayoutParams instance is shared by every word view in both columns.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Despite the name, this value is used only as the top margin; left, right and bottom stay
        // 0.
        val horizontalMargin = fragment.resources.getDimensionPixelSize(R.dimen.mnemonic_item_top_margin)
        layoutParams.setMargins(0, horizontalMargin, 0, 0)

        // The counter is incremented before use, so the left column is numbered 1, 2, 3, and so
        // on.
        var index = 0
        mnemonicList.leftRow.forEach { mnemonic ->
            index++
            fragment.activity.let { context ->
                TextView(context).apply {
                    setTextAppearance(R.style.AppTheme_Text_Body_1)
                    val fullText = "$index  $mnemonic"
                    val prefix = index.toString()
                    val color = fragment.context?.getColor(R.color.white_transparent_80)
                    val spannableText = SpannableString(fullText)
                    // If the fragment has no context, the tint falls back to plain white.
                    val colorSpan = ForegroundColorSpan(color ?: Color.WHITE)
                    fragment.context?.let {
                        // Colour the number and the space after it
                        val start = spannableText.indexOf(prefix)
                        // The text starts with the number, so start is 0. For "3  apple", start is
                        // 0 and end becomes 1, then 2, which covers "3" and the first space.
                        var end = prefix.length + start
                        if (end != spannableText.length) end++
                        spannableText.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    text = spannableText
                    if (index > 0) this.layoutParams = layoutParams
                    fragment.binding.mainViewContainer.mnemonicLeftRow.addView(this)
                }
            }
        }
        // The counter is reset so that the right column counts from 1 again before the offset is
        // added.
        index = 0
        mnemonicList.rightRow.forEach { mnemonic ->
            index++
            val number = mnemonicList.middleIndex + index
            fragment.activity.let { context ->
                TextView(context).apply {
                    setTextAppearance(R.style.AppTheme_Text_Body_1)
                    val fullText = "$number  $mnemonic"
                    val prefix = number.toString()
                    val color = fragment.context?.getColor(R.color.white_transparent_80)
                    val spannableText = SpannableString(fullText)
                    val colorSpan = ForegroundColorSpan(color ?: Color.WHITE)
                    fragment.context?.let {
                        // Colour the number and the space after it
                        val start = spannableText.indexOf(prefix)
                        var end = prefix.length + start
                        if (end != spannableText.length) end++
                        spannableText.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    text = spannableText
                    if (number > 0) this.layoutParams = layoutParams

                    fragment.binding.mainViewContainer.mnemonicRightRow.addView(this)
                }
            }
        }

        // With a null derivation path, both the path and its title keep their layout state.
        mnemonicList.derivationPath?.let {
            // The derivation path is shown only when the screen was opened from settings, even
            // when one is present.
            if (fragment.source == SeedPhraseFragment.ARG_SOURCE_SETTINGS) {
                fragment.binding.mainViewContainer.derivationPathTitle.show()
                fragment.binding.mainViewContainer.derivationPath.show()
                fragment.binding.mainViewContainer.derivationPath.text = it
            }
        }
        // Next stays usable only after the words have been added to the layout.
        fragment.binding.buttonContainer.actionNext.isEnabled = true
    }
}
