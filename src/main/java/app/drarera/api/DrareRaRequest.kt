package app.drarera.api

import app.remote.NetworkService

/**
 * Network service for the DrareRa API.
 */
class DrareRaRequest(
    testNet: Boolean,
    drareRaApiUrl: String,
    val drareRaApiKey: String
) : NetworkService(drareRaApiUrl, drareRaApiKey, testNet) {

    /**
     * Empty companion; other files can attach extension members to it.
     */
    companion object
}
