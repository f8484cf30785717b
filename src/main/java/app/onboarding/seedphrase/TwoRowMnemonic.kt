package app.onboarding.seedphrase

/**
 * Mnemonic split into two rows for display
 */
data class TwoRowMnemonic(
    val left: List<String>,
    val right: List<String>,
    val middle: Int,
    val derivationPath: String?,
) {
    /**
     * An empty companion lets extension functions attach to TwoRowMnemonic itself.
     */
    companion object
}
