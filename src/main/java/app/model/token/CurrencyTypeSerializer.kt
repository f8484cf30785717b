/*
 * kotlinx.serialization serializer that stores a CurrencyType as the string of its enum name.
 */
package app.model.token

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CurrencyTypeSerializer : KSerializer<CurrencyType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("CurrencyEntity", PrimitiveKind.STRING)

    /**
     * The match is case-sensitive, so text such as "fiat" or any unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    override fun deserialize(decoder: Decoder) = CurrencyType.valueOf(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: CurrencyType) {
        encoder.encodeString(value.name)
    }
}
