// Stand-in for the device's contacts provider (authority com.android.contacts), which Robolectric
// does not have: raw contacts and their data rows in an in-memory SQLite database, served through
// the ContactsContract URIs the app uses (raw_contacts, data, contacts/#, contacts/#/entity).
// The host registers it: Robolectric.setupContentProvider(StandInContactsProvider::class.java, ContactsContract.AUTHORITY)
package io.calvinor.standin.contacts

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract

class StandInContactsProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, account_type TEXT, account_name TEXT)")
        val dataColumns = (1..15).joinToString(", ") { "data$it TEXT" }
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL, $dataColumns)")
        val nameOf = "(SELECT n.data1 FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = '$NAME' ORDER BY n._id LIMIT 1)"
        val dataSelect = (1..15).joinToString(", ") { "d.data$it AS data$it" }
        db.execSQL(
            "CREATE VIEW view_data AS SELECT d._id AS _id, d.raw_contact_id AS raw_contact_id, r.contact_id AS contact_id, " +
                "CAST(r.contact_id AS TEXT) AS lookup, $nameOf AS display_name, d.mimetype AS mimetype, $dataSelect " +
                "FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id"
        )
        db.execSQL(
            "CREATE VIEW view_contacts AS SELECT r.contact_id AS _id, CAST(r.contact_id AS TEXT) AS lookup, " +
                "MIN($nameOf) AS display_name FROM raw_contacts r GROUP BY r.contact_id"
        )
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        val cursor = when (matcher.match(uri)) {
            DATA -> db.query("view_data", projection, selection, selectionArgs, null, null, sortOrder)
            DATA_ID -> db.query("view_data", projection, and("_id = ?", selection), plus(uri.lastPathSegment!!, selectionArgs), null, null, sortOrder)
            RAW_CONTACTS -> db.query("raw_contacts", projection, selection, selectionArgs, null, null, sortOrder)
            CONTACTS -> db.query("view_contacts", projection, selection, selectionArgs, null, null, sortOrder)
            CONTACT_ID -> db.query("view_contacts", projection, and("_id = ?", selection), plus(uri.lastPathSegment!!, selectionArgs), null, null, sortOrder)
            CONTACT_ENTITY -> db.query("view_data", projection, and("contact_id = ?", selection), plus(uri.pathSegments[1], selectionArgs), null, null, sortOrder)
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        cursor.setNotificationUri(context!!.contentResolver, uri)
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val row = ContentValues(values ?: ContentValues())
        val id = when (matcher.match(uri)) {
            RAW_CONTACTS -> {
                val id = db.insertOrThrow("raw_contacts", null, row)
                // One raw contact per aggregate contact: the contact id is the raw contact's own id.
                db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = ?", arrayOf(id))
                id
            }
            DATA -> db.insertOrThrow("data", null, row).also { composeNames() }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        notifyChange()
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val count = when (matcher.match(uri)) {
            DATA -> db.update("data", values, selection, selectionArgs).also { composeNames() }
            RAW_CONTACTS -> db.update("raw_contacts", values, selection, selectionArgs)
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        if (count > 0) notifyChange()
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val count = when (matcher.match(uri)) {
            DATA -> db.delete("data", selection, selectionArgs)
            RAW_CONTACTS -> db.delete("raw_contacts", selection, selectionArgs).also {
                db.execSQL("DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)")
            }
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
        if (count > 0) notifyChange()
        return count
    }

    override fun getType(uri: Uri): String? = when (matcher.match(uri)) {
        DATA -> ContactsContract.Data.CONTENT_TYPE
        RAW_CONTACTS -> ContactsContract.RawContacts.CONTENT_TYPE
        CONTACTS -> ContactsContract.Contacts.CONTENT_TYPE
        CONTACT_ID -> ContactsContract.Contacts.CONTENT_ITEM_TYPE
        else -> null
    }

    /** The display name (data1) of a structured name row is made from its parts, as the device does. */
    private fun composeNames() {
        val part = { c: String -> "CASE WHEN $c IS NULL OR $c = '' THEN '' ELSE $c || ' ' END" }
        db.execSQL(
            "UPDATE data SET data1 = TRIM(${part("data4")} || ${part("data2")} || ${part("data5")} || ${part("data3")} || ${part("data6")}) " +
                "WHERE mimetype = ? AND COALESCE(data2, data3, data4, data5, data6) IS NOT NULL",
            arrayOf(NAME)
        )
    }

    private fun notifyChange() {
        context!!.contentResolver.notifyChange(ContactsContract.AUTHORITY_URI, null)
    }

    private fun and(clause: String, selection: String?) =
        if (selection.isNullOrBlank()) clause else "$clause AND ($selection)"

    private fun plus(first: String, args: Array<out String>?): Array<String> = arrayOf(first) + (args ?: emptyArray())

    private companion object {
        const val NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        const val DATA = 1
        const val DATA_ID = 2
        const val RAW_CONTACTS = 3
        const val CONTACTS = 4
        const val CONTACT_ID = 5
        const val CONTACT_ENTITY = 6

        val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(ContactsContract.AUTHORITY, "data", DATA)
            addURI(ContactsContract.AUTHORITY, "data/#", DATA_ID)
            addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS)
            addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS)
            addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT_ID)
            addURI(ContactsContract.AUTHORITY, "contacts/#/entity", CONTACT_ENTITY)
        }
    }
}
