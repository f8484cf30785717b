/*
 * Names the two directions a swap between XTZ and a token can take.
 */
package app.delegation

enum class SwapDirection {
    XTZ_TO_TOKEN, TOKEN_TO_XTZ;

    companion object
}
