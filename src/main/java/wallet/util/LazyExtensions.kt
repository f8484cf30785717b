package wallet.util

/**
 * A value computed on first read and kept afterwards.
 */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
