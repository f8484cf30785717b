package app.extensions

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.Locale

fun createDescriptor(serialName: String, kind: PrimitiveKind): SerialDescriptor =
    PrimitiveSerialDescriptor(serialName, kind)

/**
 * The DrareRa API spells currency and country codes in lower case.
 */
fun String.toDrareRaCode(): String = lowercase(Locale.US)
