package app.delegate

import io.reactivex.rxjava3.functions.Function

/**
 * Rows and the mainnet flag into the screen's [DelegateData].
 */
class DelegateDataMapper : Function<Pair<List<DelegateForView>, Boolean>, DelegateData> {
    override fun apply(rows: Pair<List<DelegateForView>, Boolean>): DelegateData {
        return DelegateData(rows.first, rows.second)
    }
}
