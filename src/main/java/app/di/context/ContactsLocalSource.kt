/*
 * Reaches the Android contacts provider through a weakly held application Context and builds the
 * SQL selections that the contact delete and update functions pass to ContactsContract. Both
 * properties call getContentResolver while the object is being constructed. The Context must
 * therefore still be alive at that point, or error throws IllegalStateException.
 * withContentResolver looks up the Context again on each call and runs a block with its resolver
 * as the receiver. The operation classes in this package are written as (ContentResolver) ->
 * Boolean for that use.
 */
package app.di.context

import android.content.ContentResolver
import android.content.Context
import android.database.DatabaseUtils
import android.provider.ContactsContract
import app.contact.MagmaContact
import app.local.contacts.resolver.ContactsResolverHolder
import app.local.contacts.resolver.ContactsResolverNetwork
import e.a.a.b.a.analytics.AnalyticsTracker
import io.calvinor.kotlintezos.network.TezosNetwork
import java.lang.ref.WeakReference

/**
 * analyticUseCase is a plain constructor parameter, not a property, and nothing in the class reads
 * it.
 */
class ContactsLocalSource(
    val appContext: WeakReference<Context>,
    val network: TezosNetwork,
    analyticUseCase : AnalyticsTracker
) {
    val writer = ContactsResolverHolder(getContentResolver())
    val resolverNetwork = ContactsResolverNetwork(getContentResolver(),network)

    fun getContentResolver(): ContentResolver =
        appContext.get()?.contentResolver ?: error(
            "Context of the application is null | PhoneBookLocalSource"
        )

    fun <T> withContentResolver(block: ContentResolver.() -> T): T {
        val context = appContext.get()
            ?: error("Context of the application is null | PhoneBookLocalSource")
        return context.contentResolver.run(block)
    }

    companion object {
        /**
         * Matches IM rows that have the custom protocol label and whose data starts with the
         * lowercased network name and "//". For example, a network named MAINNET gives LIKE
         * 'mainnet//%'.
         */
        fun tezosAddressSelection(network: TezosNetwork) =
            "${ContactsContract.CommonDataKinds.Im.MIMETYPE} = '${ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE}' " +
                    "AND ${ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL} = " +
                    "'Tezos Address' " +
                    "AND ${ContactsContract.CommonDataKinds.Im.DATA} LIKE ${networkLikePattern(network)}"

        /**
         * Reads tezosAddresses[0], so the contact needs at least one address. The address goes
         * through sqlEscapeString, while the id is spliced between quotes as it is.
         */
        fun rawContactSelection(contact: MagmaContact) =
            "${ContactsContract.Data.RAW_CONTACT_ID} = '${contact.id}' " +
                    "AND ${ContactsContract.Data.MIMETYPE} = '${ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE}' " +
                    "AND ${ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL} = " +
                    "'Tezos Address' " +
                    "AND ${ContactsContract.CommonDataKinds.Im.DATA} = ${DatabaseUtils.sqlEscapeString(contact.tezosAddresses[0].qualifiedAddress)}"

        /**
         * The pattern carries its own single quotes, so callers splice it in without adding
         * quotes.
         */
        fun networkLikePattern(network: TezosNetwork) =
            "'${network.name.lowercase()}//%'"
    }
}
