package app.di.helpers

import app.model.token.TokenInfoBundle
import java.util.HashMap

/**
 * Token info bundles by key.
 */
class TokenBalanceCache {
    /**
     * Starts empty; a var, so the whole map can be replaced.
     */
    var entries: HashMap<String, TokenInfoBundle> = HashMap()
}
