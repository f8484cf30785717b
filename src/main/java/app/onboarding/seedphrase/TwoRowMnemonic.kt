package app.onboarding.seedphrase

/**
 * Mnemonic split into two rows for display
 */
data class TwoRowMnemonic(
    val leftRow: List<String>,
    val rightRow: List<String>,
    val middleIndex: Int,
    val derivationPath: String?,
) {
    /**
     * An empty companion lets extension functions attach to TwoRowMnemonic itself.
     */
    companion object
}
