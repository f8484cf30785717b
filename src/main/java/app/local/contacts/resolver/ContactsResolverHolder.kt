package app.local.contacts.resolver

import android.content.ContentResolver

/**
 * Holds the [ContentResolver] used for phone book access.
 */
class ContactsResolverHolder(
    val contentResolver : ContentResolver
)
