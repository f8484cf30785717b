/*
 * Describes the content of each info modal as Android resource ids. Every property is nullable,
 * and a null entry means that element has no text or icon; DEFAULT is all null. Only DEXTER_INFO
 * sets a link icon, and only WALLET_SETUP sets a red button text. Only IMPORT_SEED_PHRASE sets a
 * highlighted text.
 */
package app.ui.info

import io.calvinor.smartwallet.R

/**
 * title and detail must always be passed, while the four other resources default to null.
 */
enum class InfoModal(val title: Int?, val detail: Int?, val linkButtonText: Int? = null, val linkButtonIcon: Int? = null, val redButtonText: Int? = null, val smallHightlightText: Int? = null){
    DEFAULT(null,null,null,null,null, null),
    EXCHANGE_MAX_BALANCE(
            R.string.exc_info_max_fee_title,
            R.string.exc_info_max_fee_description,
            R.string.exc_info_max_fee_action,
            null,
            null, null
    ),
    /**
     * Pairs the link button text with the external-link icon.
     */
    DEXTER_INFO(
            R.string.exc_dexter_info_title,
            R.string.exc_dexter_info_description,
            R.string.exc_dexter_info_link,
            R.drawable.ic_external_link,
            null, null
    ),
    LIQUIDITY_FEE_INFO(
            R.string.liquidity_fees_modal_title,
            R.string.liquidity_fees_modal_details,
            null,
            null,
            null, null
    ),
    WALLET_SETUP(
            R.string.onb_wallet_passphrase_info_title,
            R.string.onb_wallet_passphrase_info_detail,
            null,
            null,
            R.string.onb_wallet_passphrase_info_action, null
    ),
    IMPORT_SEED_PHRASE(
            R.string.onb_import_seed_phrase_info_modal_title,
            R.string.onb_import_seed_phrase_info_modal_detail_android,
            null,
            null,
            null,
            R.string.onb_import_seed_phrase_info_modal_highlight
    ),
    IMPORT_BALANCE_CHECK(
            R.string.onb_import_balance_info_modal_title,
            R.string.onb_import_balance_info_modal_detail_android,
            null,
            null,
            null, null
    )
}
