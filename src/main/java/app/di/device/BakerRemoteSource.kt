/*
 * Fetches the baker list from the "/bakers" path of a configurable base URL, using the Baking Bad
 * default when none is given. getList builds an ApiRequest whose parser decodes a JSON array of
 * bakers and hands it to the inherited networkClient. SafeErrorObserver carries the outcome to the
 * Single's emitter. Because Single.create runs per subscriber, each subscription sends a fresh
 * request.
 */
package app.di.device

import app.di.ServiceSettings
import app.injection.network.SafeErrorObserver
import app.remote.NetworkService
import io.calvinor.kotlintezos.network.ApiRequest
import io.calvinor.kotlintezos.network.JsonParser
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.NoOpErrorHandler

/**
 * The public baker list of the Baking Bad API.
 */
class BakerRemoteSource @JvmOverloads constructor(
    testClient: Boolean,
    bakersUrl: String = ServiceSettings.BAKERS_DEFAULT
) : NetworkService(bakersUrl, null, testClient) {

    /**
     * Unknown response fields are skipped instead of failing the decode. With explicitNulls off,
     * absent nullable fields decode as null.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    fun getList(): Single<List<TezosBakerResponse>> = Single.create { emitter ->
        val request = ApiRequest<List<TezosBakerResponse>>(
            path = "/bakers",
            jsonParser = object : JsonParser {
                override fun parse(jsonData: String): List<TezosBakerResponse> =
                    json.decodeFromString(ListSerializer(TezosBakerResponse.serializer()), jsonData)
            }
        )
        // SafeErrorObserver takes a SingleEmitter<Any>, so the typed emitter is cast. The cast is
        // erased at runtime and is not checked.
        @Suppress("UNCHECKED_CAST")
        networkClient.send(request, SafeErrorObserver(emitter as SingleEmitter<Any>, NoOpErrorHandler.FIRST))
    }
}
