package app.onboarding.importflow

/**
 * @param xtzBalance: null hides the XTZ balance row.
 * @param faTokenBalance: null hides the token balance row.
 */
data class ImportBalance(val address: String, val xtzBalance: String?, val faTokenBalance: Boolean?)
