/*
 * Keeps a fixed, ordered list of Tezos implicit-account address strings for other code to check
 * against.
 */
package app.injection.network

object KnownAddresses {
    /**
     * A List keeps its order and any repeated entry, so a lookup like contains scans the entries
     * one by one. Building a Set would make each check constant-time but drop the order. All
     * entries are literal strings, so no format check runs on them here.
     */
    val addresses: List<String> = listOf(
        "tz1aWXP237BLwNHJcCD4b3DutCevhqq2T1Z9",
        "tz1VpvtSaSxKvykrqajFJTZqCXgoVJ5cKaM1",
        "tz1PirboZKFVqkfE45hVLpkpXaZtLk3mqC17",
        "tz1cXeGHP8Urj2pQRwpAkCdPGbCdqFUPsQwU",
        "tz1YSzTPwEUpMrRxeTTHNo6RVxfo2TMN633b",
        "tz1R55a2HQbXUAzWKJYE5bJp3UvvawwCm9Pr",
        "tz1VWasoyFGAWZt5K2qZRzP3cWzv3z7MMhP8",
        "tz1T8UYSbVuRm6CdhjvwCfXsKXb4yL9ai9Q3",
        "tz1f8Ybid6x2pMvJGauz3Zi8enkABSSkGPn8",
        "tz1fyYJwgV1ozj6RyjtU1hLTBeoqQvQmRjVv",
        "tz1RR6wETy9BeXG3Fjk25YmkSMGHxTtKkhpX",
        "tz1dAfFc4QAre74yrPU2jFBLcgaAs9MLHryD",
        "tz3TimAbQEubgxRKezDKyE5RwvHq1rR9H5tt",
        "tz1LbSsDSmekew3prdDGx1nS22ie6jjBN6B3",
        "tz1fyYJwgV1ozj6RyjtU1hLTBeoqQvQmRjVv",
        "tz3QrTBHrGRPD8f94QzpF6enwZUZiS8SSVxo",
        "tz1NhfcnynGwyYuJxuYBfYAa3pNnD85Ttaqv",
        "tz1ecKvfDKUgmqLcAbSVWrEUxZTwHREYDcUU",
        "tz1hW5PzkbvDwWBtoFMmM1dJuwL272HitKZB",
        "tz1NGS7FEGGfEFp5XRVkHBqVqSQ8VuumF9j3"
    )
}
