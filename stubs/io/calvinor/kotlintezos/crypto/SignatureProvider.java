// Stands in for the Tezos SDK (not available here): what signs operations for the node client.
package io.calvinor.kotlintezos.crypto;

/** Signs forged operations for one address. Written in Java so Kotlin callers may use
 * both {@code getMainAddress()} and {@code mainAddress}. */
public interface SignatureProvider {
    String getMainAddress();

    /** ed25519 public key of the main address. */
    AccountKey getPublicKey();

    /** ed25519 signature of {@code message} (already hashed by the caller). */
    byte[] sign(byte[] message);
}
