/*
 * Gives each result screen everything it needs: success or error, title, detail, picture or
 * animation, button texts and screen event. Positional arguments fill type, title and detail in
 * that order, and named ones fill the rest. Every entry except DEFAULT names a title and a detail.
 * No entry sets both imageId and animationId, every entry with an animation is a success, and
 * every error entry carries an imageId. Button texts go either in actionText, in
 * secondaryActionText or in both, and entries with the same texts often differ only in that slot.
 */
package app.ui.info

import e.a.a.b.a.analytics.ScreenEvent
import io.calvinor.smartwallet.R

/**
 * The full-screen results and notices InfoView shows: each entry gives its result [type] and
 * resource ids (strings; [imageId] a drawable, [animationId] a raw Lottie file); null means the
 * screen has no such element. The secondary action is the screen's main way on.
 */
enum class InfoType(
    val type: OperationResult,
    val title: Int? = null,
    val detail: Int? = null,
    val detailHighlight: Int? = null,
    val imageId: Int? = null,
    val animationId: Int? = null,
    val actionText: Int? = null,
    val secondaryActionText: Int? = null,
    val analyticEvent: ScreenEvent? = null
) {
    /**
     * A success with every other property null: no texts, picture, buttons or screen event.
     */
    DEFAULT(OperationResult.SUCCESS),

    // Onboarding
    ONBOARDING_CREATE(OperationResult.SUCCESS, R.string.onb_already_paired_popup_title, R.string.onb_already_paired_popup_detail,
        imageId = R.drawable.ic_warning, actionText = R.string.action_back, secondaryActionText = R.string.onb_create_wallet),
    /**
     * Same texts, warning picture and buttons as ONBOARDING_CREATE; unlike it, this one reports
     * ONB_ALREAY_PAIRED. It is typed SUCCESS, as are the other already-paired entries.
     */
    ONBOARDING_PAIRED_CREATE(OperationResult.SUCCESS, R.string.onb_already_paired_popup_title, R.string.onb_already_paired_popup_detail,
        imageId = R.drawable.ic_warning, actionText = R.string.action_back, secondaryActionText = R.string.onb_create_wallet,
        analyticEvent = ScreenEvent.ONB_ALREAY_PAIRED),
    /**
     * Differs from ONBOARDING_PAIRED_CREATE only in the secondary text, which names importing
     * rather than creating.
     */
    ONBOARDING_PAIRED_IMPORT(OperationResult.SUCCESS, R.string.onb_already_paired_popup_title, R.string.onb_already_paired_popup_detail,
        imageId = R.drawable.ic_warning, actionText = R.string.action_back, secondaryActionText = R.string.onb_import_wallet,
        analyticEvent = ScreenEvent.ONB_ALREAY_PAIRED),
    /**
     * Like the other already-paired entries, but its secondary text is login and it reports no
     * screen event.
     */
    ONBOARDING_PAIRED_WALLET(OperationResult.SUCCESS, R.string.onb_already_paired_popup_title, R.string.onb_already_paired_popup_detail,
        imageId = R.drawable.ic_warning, actionText = R.string.action_back, secondaryActionText = R.string.onb_login),
    /**
     * No picture or animation: only texts and one continue button, tracked as ONB_RECOVERY_PROMPT.
     */
    ONBOARDING_SEED_PHRASE(OperationResult.SUCCESS, R.string.onb_recovery_phrase_info_title, R.string.info_onboarding_seed_phrase_detail,
        secondaryActionText = R.string.action_continue, analyticEvent = ScreenEvent.ONB_RECOVERY_PROMPT),
    /**
     * Same shape as ONBOARDING_SEED_PHRASE, with the PIN texts and the security prompt event.
     */
    ONBOARDING_SET_PIN(OperationResult.SUCCESS, R.string.info_onboarding_set_pin_title, R.string.info_onboarding_set_pin_detail,
        secondaryActionText = R.string.action_continue, analyticEvent = ScreenEvent.ONB_SECURITY_PROMPT),
    /**
     * The one onboarding entry that shows an animation instead of a picture.
     */
    ONBOARDING_SUCCESS(OperationResult.SUCCESS, R.string.info_onboarding_success_title, R.string.info_onboarding_success_detail,
        animationId = R.raw.anim_success, secondaryActionText = R.string.action_continue, analyticEvent = ScreenEvent.ONB_WALLET_SUCCESS),

    // Operations in general
    OPERATION_COUNTER(OperationResult.ERROR, R.string.info_operation_error_title, R.string.error_transaction_counter,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_close),
    /**
     * Same title and picture as OPERATION_COUNTER, but with the generic detail and back instead of
     * close.
     */
    OPERATION_FAIL(OperationResult.ERROR, R.string.info_operation_error_title, R.string.error_transaction_generic,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_back),
    /**
     * Shares OPERATION_FAIL's picture and back button; only its texts differ.
     */
    OPERATION_SKIPPED(OperationResult.ERROR, R.string.info_operation_skipped_title, R.string.info_operation_skipped_detail,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_back),
    /**
     * Puts close in actionText and sets no secondary text, unlike the operation entries above.
     */
    ACTIVATION_ERROR(OperationResult.ERROR, R.string.info_activation_error_title, R.string.error_transaction_generic,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close),
    /**
     * Same button layout as ACTIVATION_ERROR, but with the warning picture rather than the error
     * one.
     */
    TZKT_UNAVAILABLE(OperationResult.ERROR, R.string.info_tzkt_unavailable_title, R.string.info_tzkt_unavailable_detail,
        imageId = R.drawable.ic_warning, actionText = R.string.action_close),
    /**
     * Generic error texts, with retry as the secondary text.
     */
    GENERIC_RETRY(OperationResult.ERROR, R.string.error_generic, R.string.error_try_again,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.info_action_retry),
    /**
     * Same shape as GENERIC_RETRY; only the connection texts differ.
     */
    BAD_CONNECTION_RETRY(OperationResult.ERROR, R.string.info_bad_connection_title, R.string.error_no_connection,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.info_action_retry),
    /**
     * Same texts and picture as OPERATION_FAIL; only the secondary text differs, close instead of
     * back.
     */
    CLOSE_OPERATION(OperationResult.ERROR, R.string.info_operation_error_title, R.string.error_transaction_generic,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_close),
    /**
     * Success counterpart of CLOSE_OPERATION: an animation in place of the picture and the same
     * close text in the secondary slot.
     */
    CLOSE_SUCCESS_OPERATION(OperationResult.SUCCESS, R.string.info_operation_success_title, R.string.info_operation_success_detail,
        animationId = R.raw.anim_success, secondaryActionText = R.string.action_close),

    // Send
    SEND_ERROR_INSUFFICIENT_XTZ(OperationResult.ERROR, R.string.error_transaction_insufficient_funds_title, R.string.error_transaction_insufficient_funds,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_back),
    /**
     * DELEGATE_ERROR_INVALID_ADDRESS shares this title but has its own detail.
     */
    SEND_ERROR_INVALID_ADDRESS(OperationResult.ERROR, R.string.error_transaction_invalid_address_title, R.string.info_send_invalid_address_detail,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_back),
    /**
     * Same texts and picture as SEND_INCLUSION_ERROR; the two differ only in the slot that holds
     * their button text.
     */
    SEND_GENERAL_ERROR(OperationResult.ERROR, R.string.info_send_error_title, R.string.error_transaction_generic,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_back),
    /**
     * Close sits in actionText and no secondary text is set.
     */
    SEND_INCLUSION_ERROR(OperationResult.ERROR, R.string.info_send_error_title, R.string.error_transaction_generic,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close),
    /**
     * Keeps SEND_INCLUSION_ERROR's single close in actionText, with the success animation.
     */
    SEND_INCLUSION_SUCCESS(OperationResult.SUCCESS, R.string.info_send_success_title, R.string.info_send_success_detail,
        animationId = R.raw.anim_success, actionText = R.string.action_close),

    // Delegation
    DELEGATE_ERROR_BAKER_CANT_DELEGATE(OperationResult.ERROR, R.string.info_delegate_error_title, R.string.error_transaction_baker_cant_delegate_title,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_back),
    /**
     * Shares its title with SEND_ERROR_INVALID_ADDRESS, paired with the delegation detail.
     */
    DELEGATE_ERROR_INVALID_ADDRESS(OperationResult.ERROR, R.string.error_transaction_invalid_address_title, R.string.info_delegate_invalid_address_detail,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_back),
    /**
     * Delegation error title with the unchanged-delegate detail and a back button.
     */
    DELEGATE_ERROR_UNCHANGED_DELEGATED(OperationResult.ERROR, R.string.info_delegate_error_title, R.string.error_transaction_delegation_unchanged,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_back),
    /**
     * Sets both button texts, close and retry.
     */
    DELEGATE_INCLUSION_ERROR(OperationResult.ERROR, R.string.info_delegate_error_title, R.string.error_transaction_generic,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close, secondaryActionText = R.string.info_action_retry),
    /**
     * Success animation with close in actionText, laid out like SEND_INCLUSION_SUCCESS.
     */
    DELEGATE_INCLUSION_SUCCESS(OperationResult.SUCCESS, R.string.info_delegate_success_title, R.string.info_delegate_success_detail,
        animationId = R.raw.anim_success, actionText = R.string.action_close),
    /**
     * Same shape as DELEGATE_INCLUSION_SUCCESS, with the undelegation texts.
     */
    UNDELEGATE_INCLUSION_SUCCESS(OperationResult.SUCCESS, R.string.info_undelegate_success_title, R.string.info_undelegate_success_detail,
        animationId = R.raw.anim_success, actionText = R.string.action_close),

    // Exchange
    EXCHANGE_CONFIRMATION_ERROR(OperationResult.ERROR, R.string.info_exchange_error_title, R.string.error_transaction_exchange_out_of_sync,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_close),
    /**
     * Shares its title with SEND_ERROR_INSUFFICIENT_XTZ, but has its own detail and close instead
     * of back.
     */
    EXCHANGE_ERROR_INSUFFICIENT_XTZ(OperationResult.ERROR, R.string.error_transaction_insufficient_funds_title, R.string.error_not_enough_tez,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_close),
    /**
     * Exchange error title with the deadline detail and close as the secondary text.
     */
    EXCHANGE_ERROR_INVALID_DEADLINE(OperationResult.ERROR, R.string.info_exchange_error_title, R.string.info_exchange_deadline_detail,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_close),
    /**
     * The one exchange entry that sets both button texts, close and back.
     */
    EXCHANGE_ERROR_INVALID_TOKENS(OperationResult.ERROR, R.string.info_exchange_error_title, R.string.info_exchange_invalid_tokens_detail,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close, secondaryActionText = R.string.action_back),
    EXCHANGE_ERROR_MIN_TEZOS_AMOUNT_FIELD(OperationResult.ERROR, R.string.info_exchange_error_title, R.string.info_exchange_min_tez_detail,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_close),
    EXCHANGE_ERROR_OVERFLOW(OperationResult.ERROR, R.string.info_exchange_error_title, R.string.info_exchange_overflow_detail,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_close),
    /**
     * Generic detail under the exchange title, with close as the secondary text.
     */
    EXCHANGE_ERROR_PARAMETER(OperationResult.ERROR, R.string.info_exchange_error_title, R.string.error_transaction_generic,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_close),
    EXCHANGE_ERROR_ZERO_TOKENS(OperationResult.ERROR, R.string.info_exchange_error_title, R.string.error_transaction_exchange_higher_than_zero,
        imageId = R.drawable.ic_error_modal, secondaryActionText = R.string.action_close),
    /**
     * Same texts and picture as EXCHANGE_ERROR_PARAMETER, with close moved into actionText.
     */
    EXCHANGE_INCLUSION_ERROR(OperationResult.ERROR, R.string.info_exchange_error_title, R.string.error_transaction_generic,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close),
    /**
     * Success animation with close in actionText, like the other inclusion successes.
     */
    EXCHANGE_INCLUSION_SUCCESS(OperationResult.SUCCESS, R.string.info_exchange_success_title, R.string.info_exchange_success_detail,
        animationId = R.raw.anim_success, actionText = R.string.action_close),
    /**
     * Typed ERROR but shown with the warning picture and the price impact texts.
     */
    EXCHANGE_INVALID_PRICE_IMPACT(OperationResult.ERROR, R.string.exc_price_impact_title, R.string.exc_price_impact_info,
        imageId = R.drawable.ic_warning, secondaryActionText = R.string.action_close),

    // Migration
    MIGRATION_INCLUSION_ERROR(OperationResult.ERROR, R.string.info_migration_error_title, R.string.error_transaction_generic,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close, secondaryActionText = R.string.info_action_retry),
    /**
     * Typed ERROR with the warning picture, offering both close and continue.
     */
    MIGRATION_INSUFFICIENT_FUNDS_WARNING(OperationResult.ERROR, R.string.error_transaction_insufficient_funds_title, R.string.info_migration_insufficient_funds_detail,
        imageId = R.drawable.ic_warning, actionText = R.string.action_close, secondaryActionText = R.string.action_continue),
    /**
     * A success without picture or animation; close and continue are its two texts.
     */
    MIGRATION_SEED_PHRASE_INFO(OperationResult.SUCCESS, R.string.onb_recovery_phrase_info_title, R.string.info_migration_seed_phrase_detail,
        actionText = R.string.action_close, secondaryActionText = R.string.action_continue),
    /**
     * Success animation with continue as the secondary text.
     */
    MIGRATION_SUCCESS(OperationResult.SUCCESS, R.string.mig_success_title, R.string.info_migration_success_detail,
        animationId = R.raw.anim_success, secondaryActionText = R.string.action_continue),
    /**
     * Like MIGRATION_SUCCESS, but with no animation and with the baker detail.
     */
    MIGRATION_SUCCESS_BAKER(OperationResult.SUCCESS, R.string.mig_success_title, R.string.info_migration_success_baker_detail,
        secondaryActionText = R.string.action_continue),

    // Wallet connections
    WC_CONNECTION_ERROR(OperationResult.ERROR, R.string.info_wc_error_title, R.string.error_try_again,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close),
    /**
     * Same title, picture and button as WC_CONNECTION_ERROR; only the invalid URI detail differs.
     * All six wallet connection entries set only actionText to close.
     */
    WC_CONNECTION_INVALID_URI(OperationResult.ERROR, R.string.info_wc_error_title, R.string.info_wc_invalid_uri_detail,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close),
    /**
     * Holds exactly the same values as WC_CONNECTION_ERROR; the two differ only in name.
     */
    WC_REQUEST_ERROR(OperationResult.ERROR, R.string.info_wc_error_title, R.string.error_try_again,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close),
    /**
     * The one wallet connection entry with the missing-method detail.
     */
    WC_REQUEST_NO_METHOD(OperationResult.ERROR, R.string.info_wc_error_title, R.string.info_wc_request_no_method_detail,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close),
    /**
     * Holds the same values as WC_CONNECTION_ERROR and WC_REQUEST_ERROR.
     */
    WC_SCAN_ERROR(OperationResult.ERROR, R.string.info_wc_error_title, R.string.error_try_again,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close),
    /**
     * Holds the same values as WC_CONNECTION_INVALID_URI.
     */
    WC_SCAN_INVALID_URI(OperationResult.ERROR, R.string.info_wc_error_title, R.string.info_wc_invalid_uri_detail,
        imageId = R.drawable.ic_error_modal, actionText = R.string.action_close)
}
