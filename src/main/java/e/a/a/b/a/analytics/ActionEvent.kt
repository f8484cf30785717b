/*
 * Names the user actions logged during wallet creation, backup confirmation and recovery.
 * AnalyticsTracker.trackAction logs each one as its eventName and argument joined by " : ".
 */
package e.a.a.b.a.analytics

enum class ActionEvent(val eventName: String, val argument: String) {
  ONB_WALLET_PASSPHRASE("ONB_3.0-New-Wallet-Passphrase", "Input validated passphrase"),
  ONB_CONFIRM_CONFIRM_BUTTON("ONB_4.2-Confirm-Backup", "Tap Confirm button"),
  /**
   * Constants that share an eventName, such as the two backup choices, are told apart only by
   * their argument text.
   */
  ONB_CONFIRM_SKIP_BUTTON("ONB_4.2-Confirm-Backup", "Tap Skip button"),

  ONB_RECOVERY_ENTRY_SEED_PHRASE("ONB_100.0-Recovery-entry", "Input validated recovery phrase"),
  ONB_RECOVERY_ENTRY_PASSPHRASE("ONB_100.0-Recovery-entry", "Input validated optional passphrase"),
  ONB_RECOVERY_ENTRY_DERIVATION_PATH("ONB_100.1-Recovery-entry-advanced", "Input valid HD derivation path"),
  ONB_RECOVERY_ENTRY_SUCCESS("ONB_100.2-Recovery-entry-entered",  "Recovery succeeded"),
  /**
   * The %s is filled from trackAction's formatArgument; without one, the text is logged with the
   * placeholder as written.
   */
  ONB_RECOVERY_ENTRY_FAILED("ONB_100.2-Recovery-entry-entered", "Recovery failed (%s)"),

  ONB_RECOVERY_NONHD_REGULAR("ONB_102.0-Recovery-nonHD-Android", "Tap Regular Recovery"),
  ONB_RECOVERY_NONHD_MIGRATION("ONB_102.0-Recovery-nonHD-Android", "Tap Android Security Migration")
}
