package lib.text

import java.text.Normalizer

/**
 * The text in Unicode compatibility composition (NFKC), so look-alike forms of the same word
 * compare equal.
 */
fun String.normalize(): String = Normalizer.normalize(this, Normalizer.Form.NFKC)
