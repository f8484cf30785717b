package app.di.singletons

import app.wallet.operation.Operation
import java.util.ArrayList

/**
 * Operations kept together with a timestamp.
 */
class WalletList {
    /**
     * Both start at zero or empty until a caller sets them.
     */
    var timestamp: Long = 0
    var wallets: ArrayList<Operation> = ArrayList()
}
