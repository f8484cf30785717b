package app.recovery.importflow

/**
 * The two addresses a recovery phrase gives: the HD one (derivation path) and the seed one; the
 * balance check shows both.
 */
data class ImportForView(val hdAddress: String, val sdAddress: String?)
