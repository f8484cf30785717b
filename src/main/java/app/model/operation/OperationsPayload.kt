package app.model.operation

import app.model.token.TokenInfoBundle

/**
 * An operations list together with the token it was filtered for.
 */
data class OperationsPayload(
    val tokenInfo: TokenInfoBundle,
    val operations: List<OperationItem>?
)
