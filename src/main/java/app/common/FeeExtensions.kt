package app.common

import app.transfer.flow.AccumulatedFeesMapper
import app.transfer.flow.BundleFeesMapper
import app.transfer.flow.OperationBundle
import app.transfer.flow.OperationsDependencies
import io.calvinor.kotlintezos.fees.FeesPolicy
import io.calvinor.kotlintezos.model.operation.FeeItem
import io.reactivex.rxjava3.core.Single

/**
 * The fees of [operations] for the stored wallet under [feesPolicy], with the totals summed into
 * the bundle's accumulated fee.
 */
fun OperationsDependencies.bundleFees(operations: List<FeeItem>, feesPolicy: FeesPolicy): Single<OperationBundle> =
    feeSource.getWalletSingle()
        .flatMap(BundleFeesMapper(this, operations, feesPolicy))
        .map(AccumulatedFeesMapper)
