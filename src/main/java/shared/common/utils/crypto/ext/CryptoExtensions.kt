package shared.common.utils.crypto.ext

import io.calvinor.kotlintezos.crypto.isTezosAddress
import io.calvinor.kotlintezos.crypto.toHexString

/**
 * Lower-case hexadecimal, two digits a byte.
 */
fun ByteArray.toHex(): String = toHexString()

/**
 * A well-formed Tezos address (prefix and checksum).
 */
fun String.isValidAddress(): Boolean = isTezosAddress()
