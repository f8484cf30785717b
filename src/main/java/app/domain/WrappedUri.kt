package app.domain

import android.net.Uri

/**
 * The content URI of a contact picked in the system contact picker.
 */
class WrappedUri(val uri: Uri?)
