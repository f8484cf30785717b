@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

/** The Tezos network this build runs against. */
private const val BUILD_NETWORK = "mainnet"

/**
 * True when the build runs against the named network.
 */
fun isNetwork(name: String): Boolean = name == BUILD_NETWORK

fun isMainnet(name: String): Boolean = isNetwork(name)

fun isTrue(value: Boolean?): Boolean = value == true
