package app.local.contacts.resolver

import android.content.ContentResolver
import io.calvinor.kotlintezos.network.TezosNetwork

/**
 * Holds a [ContentResolver] together with the network whose addresses it works on.
 */
data class ContactsResolverNetwork(
    val contentResolver : ContentResolver,
    val network : TezosNetwork
)
