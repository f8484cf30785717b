/*
 * Lists outcome messages for wallet, delegation, send, exchange, contact, purchase and migration
 * events. AnalyticsTracker.trackMessage logs only the message text, plus at most one extra
 * argument.
 */
package e.a.a.b.a.analytics

/**
 * The delegate receives the message string and never the constant name, so changing a string
 * changes what is logged.
 */
enum class MessageEvent(val message: String) {
  WALLET_CREATED("Wallet Created"),
  WALLET_RECOVERED("Wallet Recovered"),
  WALLET_UNPAIRED("Wallet Unpaired"),

  BAKER_DELEGATED("Baker Selection Succeeded"),
  BAKER_UNDELEGATED("Baker Undelegation Succeeded"),
  BAKER_DELEGATED_ERROR("Baker Selection Failed"),
  BAKER_UNDELEGATED_ERROR("Baker Undelegation Failed"),

  SEND_SUCCESS("Send Succeeded"),
  SEND_ERROR("Send Failed"),

  EXCHANGE_SUCCESS("Exchange Succeeded"),
  EXCHANGE_ERROR("Exchange Failed"),

  ADD_CONTACT_SUCCESS("Add Contact Succeeded"),
  ADD_CONTACT_ERROR("Add Contact Failed"),

  DRARERA_BUY_COMPLETE("DrareRa Buy Completed"),
  DRARERA_BUY_PENDING("DrareRa Buy Pending"),
  DRARERA_BUY_ERROR("DrareRa Buy Pending"),

  MIGRATION_POPUP("Migration Popup"),
  MIGRATION_POPUP_SKIP("Migration Skip"),
  MIGRATION_POPUP_SKIP_PERMANENT("Migration Skip Permanent"),

  MIGRATION_BALANCE_CHECK("Migration Balance Check"),
  MIGRATION_INSUFFICIENT_FUNDS("Migration Insufficient Funds"),

  MIGRATION_SEED_PHRASE("Migration Seed Phrase"),
  MIGRATION_TRANSFER_FUNDS("Migration Transfer Funds"),
  MIGRATION_WAIT_FOR_INJECTION("Migration Wait for Injection"),

  /**
   * MIGRATION_SUCCESS and MIGRATION_ERROR report the final outcome, and the migration constants
   * above name the steps logged before it.
   */
  MIGRATION_SUCCESS("Migration Success"),
  MIGRATION_ERROR("Migration Failed")
}
