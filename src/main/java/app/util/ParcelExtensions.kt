@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.os.Parcel
import io.calvinor.kotlintezos.model.Mutez

/**
 * Reads an amount written as its raw mutez string, or null when null was written.
 */
fun Parcel.readNullableMutez(): Mutez? = readString()?.let { Mutez.fromString(it) }
