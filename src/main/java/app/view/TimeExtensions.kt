package app.view

/**
 * True once at least intervalMillis have passed since this epoch-millisecond time.
 */
fun Long.isElapsed(intervalMillis: Long): Boolean = System.currentTimeMillis() - this >= intervalMillis
