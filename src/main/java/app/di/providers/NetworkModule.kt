package app.di.providers

/**
 * Network values handed to the providers: [verbose] logs HTTP traffic, [mainnetEnabled] selects
 * MAINNET over the test network.
 */
class NetworkModule(
    @JvmField val verbose: Boolean,
    @JvmField val mainnetEnabled: Boolean?
)
