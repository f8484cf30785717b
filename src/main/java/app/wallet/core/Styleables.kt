package app.wallet.core

import io.calvinor.smartwallet.R

/**
 * Attribute arrays of the custom views, read by index (see res/values/attrs.xml).
 */
object Styleables {
    // 0 optionArrow, 1 optionSubtitle, 2 optionTitle, 3 optionTitleExtra
    val INFORMATIVE_OPTION_VIEW: IntArray = R.styleable.InformativeOptionView

    // 0 sectionTitle, 1 showBottomDivider
    val SECTION_CONFIRMATION_VIEW: IntArray = R.styleable.SectionConfirmationView

    // 0 iconContentDescription, 1 iconDrawable
    val ICON_CLEAR_EDIT_TEXT: IntArray = R.styleable.IconClearEditText
}
