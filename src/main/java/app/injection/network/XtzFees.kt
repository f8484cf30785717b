package app.injection.network

import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal

/**
 * Holds the XTZ buffer amounts kept aside for network fees.
 */
object XtzFees {
    val xtzBuffer: Mutez = Mutez.of(0.5)

    // Half of the buffer, rounded half-up to 6 decimals.
    val xtzBufferSubtract: BigDecimal = xtzBuffer.boxed().divide(
        BigDecimal.valueOf(2L),
        6,
        BigDecimal.ROUND_HALF_UP
    )

    /**
     * This is the halved buffer, not the full xtzBuffer.
     */
    val xtzBufferAmount: Mutez = Mutez.of(xtzBufferSubtract)
}
