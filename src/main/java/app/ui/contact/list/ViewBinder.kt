package app.ui.contact.list

/**
 * Binds one list item to its row view; an adapter calls it on every bind.
 */
interface ViewBinder<T, V> : (T, V) -> Unit
