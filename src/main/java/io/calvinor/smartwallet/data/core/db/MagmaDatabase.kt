package io.calvinor.smartwallet.data.core.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import java.lang.ref.WeakReference

/**
 * Basic Room database
 */
@Database(entities = [], version = 1, exportSchema = false)
abstract class MagmaDatabase : RoomDatabase() {

    /**
     * Empties every table, leaving a fresh database behind.
     */
    fun clearAndRecreate() {
        clearAllTables()
    }

    companion object {
        /**
         * Volatile makes an instance written under the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: MagmaDatabase? = null
        private val lock = Any()

        /**
         * Returns the singleton database for the application
         */
        internal fun getInstance(context: WeakReference<Context>): MagmaDatabase =
            instance ?: synchronized(lock) {
                // Checked again under the lock so only the first thread builds the database;
                // get()!! throws if the context is already collected.
                instance ?: create(context).also { instance = it }
            }

        /**
         * Creates the database with the referenced context
         */
        private fun create(context: WeakReference<Context>) =
            Room.databaseBuilder(
                context.get()!!,
                MagmaDatabase::class.java,
                "database-magma.db"
            )
                .build()
    }
}
