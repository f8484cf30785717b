/*
 * Converts CurrencyType to and from one string for kotlinx.serialization: writing passes the enum
 * name through toDrareRaCode, and reading upper-cases the text and looks the constant up by name.
 */
package app.wallet.currency

import app.extensions.createDescriptor
import app.extensions.toDrareRaCode
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CurrencyTypeSerializer : KSerializer<CurrencyType> {
    override val descriptor: SerialDescriptor = createDescriptor("DrareRaCurrencyType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CurrencyType) {
        encoder.encodeString(value.name.toDrareRaCode())
    }

    override fun deserialize(decoder: Decoder): CurrencyType {
        // Locale.US keeps upper-casing free of locale-specific rules; text naming no constant
        // makes valueOf throw IllegalArgumentException.
        return CurrencyType.valueOf(decoder.decodeString().uppercase(Locale.US))
    }
}
