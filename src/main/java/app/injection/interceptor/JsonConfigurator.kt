/*
 * Configures a Json builder to ignore unknown keys and accept lenient, non-strict input.
 */
package app.injection.interceptor

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.run {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
