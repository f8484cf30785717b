package io.calvinor.smartwallet.data.core.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The implementation Room's annotation processor generates for [MagmaDatabase] (found by
 * Room.databaseBuilder under this name); the database has no tables.
 */
class MagmaDatabase_Impl : MagmaDatabase() {

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {}

            override fun dropAllTables(db: SupportSQLiteDatabase) {}

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(), HashMap())

    /** The database has no tables: nothing to clear, so callers on the main thread (the migration) may call it too. */
    override fun clearAllTables() {
    }

    private companion object {
        const val IDENTITY_HASH = "00000000000000000000000000000000"
    }
}
