/*
 * Splits the word list at size / 2, so 12 words give a left row of indexes 0–5 and a right row of
 * 6–11, while 13 words put the extra word on the right; the derivation path passes through
 * unchanged.
 */
package app.onboarding.seedphrase

import io.reactivex.rxjava3.functions.Function

/**
 * Maps the mnemonic to two row mnemonic
 */
object PairToTwoRowMapper : Function<Pair<List<String>, String?>, TwoRowMnemonic> {
    override fun apply(pair: Pair<List<String>, String?>): TwoRowMnemonic {
        val mnemonic = pair.first
        val derivationPath = pair.second
        val middleIndex = mnemonic.size / 2
        val leftRow = mnemonic.subList(0, middleIndex)
        val rightRow = mnemonic.subList(middleIndex, mnemonic.size)
        return TwoRowMnemonic(leftRow, rightRow, middleIndex, derivationPath)
    }
}
