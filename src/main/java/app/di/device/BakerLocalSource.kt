/*
 * Caches the last fetched baker list as one JSON string in a private preferences file of its own.
 * Both methods wrap their work in Single.fromCallable, so nothing is read or written until
 * subscription. get and putBakers share one list serializer, so a list written by putBakers
 * decodes back through get.
 */
package app.di.device

import android.content.Context
import app.di.ContextHolder
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The last fetched baker list, kept as JSON in a preferences file of its own.
 */
class BakerLocalSource(applicationContext: Context) : ContextHolder(applicationContext) {

    private val serializer = ListSerializer(TezosBakerResponse.serializer())

    /**
     * The file is looked up again on each access rather than held in a field.
     */
    private val preferences
        get() = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * The cached bakers; empty when none were stored.
     */
    fun get(): Single<ArrayList<TezosBakerResponse>> = Single.fromCallable {
        val stored = preferences.getString(KEY_BAKERS, null)
        // With no stored string the result is an empty list. A stored string that fails to decode
        // makes the Single fail with the serialization error.
        ArrayList(stored?.let { Json.decodeFromString(serializer, it) } ?: emptyList())
    }

    fun putBakers(bakers: List<TezosBakerResponse>): Single<Result<Any?>> = Single.fromCallable {
        runCatching<Any?> {
            // commit writes on the subscribing thread. Encoding or write exceptions come back as a
            // failed Result rather than an error on the Single, while a false from commit still
            // arrives as a success.
            preferences.edit().putString(KEY_BAKERS, Json.encodeToString(serializer, bakers)).commit()
        }
    }

    companion object {
        private const val FILE_NAME = "bakers"
        private const val KEY_BAKERS = "bakers.list"
    }
}
