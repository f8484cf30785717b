package app.di.providers

/**
 * Network values handed to the providers: [verbose] logs HTTP traffic, [mainnetEnabled] selects
 * MAINNET over the test network, [indexterUrl] is the base URL of the Dexter indexer.
 */
class NetworkModule(
    @JvmField val verbose: Boolean,
    @JvmField val mainnetEnabled: Boolean?,
    @JvmField val indexterUrl: String
)
