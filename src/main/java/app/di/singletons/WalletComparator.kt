package app.di.singletons

import app.util.sortKey
import app.wallet.operation.Operation

/**
 * Sorts operations in descending order by the sort key of their first TzKt operation,
 * or by their type when they have none.
 */
class WalletComparator<T> : Comparator<T> {
    /**
     * rhs is passed first, so larger keys sort first. Both arguments must be Operations, or the
     * cast throws ClassCastException.
     */
    override fun compare(lhs: T, rhs: T): Int =
        compareValues(
            if ((rhs as Operation).tzKtOperations.isNotEmpty()) {
                rhs.tzKtOperations[0].sortKey()
            } else {
                rhs.type
            },
            if ((lhs as Operation).tzKtOperations.isNotEmpty()) {
                lhs.tzKtOperations[0].sortKey()
            } else {
                lhs.type
            }
        )
}
