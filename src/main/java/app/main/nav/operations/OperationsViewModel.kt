/*
 * Builds the operation history data. loadOperations picks an operation source (a network fetch
 * then parse, a local list, or a contact-filtered list), a contact source and the cached bakers,
 * and zips the three Singles. The zip function turns each Operation into an OperationForView with
 * resolved names, amount text and fee, groups the rows by TransactionMapKey, sorts the groups and
 * flattens them into header-plus-row items. It keeps the grouped map in groupedOperations, which
 * the per-token mapper reads, and publishes the flat list on operations. The payload LiveData is
 * not written here; OperationsSuccessConsumer and OperationsErrorConsumer write it.
 */
package app.main.nav.operations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.contact.MagmaContact
import app.contacts.PhoneBookContacts
import app.delegate2.DelegateRepository
import app.injection.network.XtzTokenHolder
import app.model.Resource
import app.model.operation.FormattedDate
import app.model.operation.OperationForView
import app.model.operation.OperationForViewBundle
import app.model.operation.OperationItem
import app.model.operation.OperationsPayload
import app.transfer.data.OperationsFetcher
import app.transfer.data.OperationsParser
import app.transfer.data.TransferDependencies
import app.util.viewmodel.BaseViewModel
import app.util.addTo
import app.ui.formatAddress
import app.util.formatAmount
import app.util.formatExchangeRate
import app.ui.isTokenTransaction
import app.util.logError
import app.util.observeOnMain
import app.ui.setError
import app.ui.setLoading
import app.util.toDate
import app.wallet.operation.DelegateOperation
import app.wallet.operation.Operation
import app.wallet.operation.OriginateOperation
import app.wallet.operation.ReceiveOperation
import app.wallet.operation.RevealOperation
import app.wallet.operation.SwapOperation
import app.wallet.operation.TransferOperation
import app.wallet.operation.UnknownOperation
import io.calvinor.kotlintezos.model.OperationStatus
import io.calvinor.kotlintezos.model.tzkt.TzKtDelegation
import io.calvinor.kotlintezos.model.tzkt.TzKtOrigination
import io.calvinor.kotlintezos.model.tzkt.TzKtReveal
import io.calvinor.kotlintezos.model.tzkt.TzKtTransaction
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.DateComparator
import unnamed.DeferredValueCallable

class OperationsViewModel(
        val useCase: TransferDependencies,
        val contactsUseCase: PhoneBookContacts,
        val delegateUseCase: DelegateRepository
) : BaseViewModel() {

    /**
     * Set only in the success callback of loadOperations; reading it before a first successful
     * load throws UninitializedPropertyAccessException.
     */
    lateinit var operationItems: List<OperationItem>
    /**
     * loadOperations sets Loading when it starts, then Success, Loading carrying an empty list, or
     * Error.
     */
    val mutableOperations = MutableLiveData<Resource<List<OperationItem>>>()
    val operations: LiveData<Resource<List<OperationItem>>> = this.mutableOperations

    /**
     * Per-token state, filled with a TokenInfoBundle and filtered items by
     * OperationsSuccessConsumer, or an error by OperationsErrorConsumer.
     */
    val mutablePayload = MutableLiveData<Resource<OperationsPayload>>()
    val payload: LiveData<Resource<OperationsPayload>> = this.mutablePayload

    /**
     * Stays empty until the first successful zip, which replaces it. OperationListMapper and
     * GroupedOperationsCallable read whatever value is current when they run.
     */
    var groupedOperations: Map<TransactionMapKey, List<OperationForViewBundle>> = emptyMap()

    /**
     * A non-null contact narrows the list to that contact, and then fromLocal and
     * hasContactPermission are not consulted. With no contact, fromLocal chooses the local list
     * over a network fetch, and hasContactPermission decides whether contacts are loaded for name
     * resolution.
     */
    fun loadOperations(contact: MagmaContact? = null, hasContactPermission: Boolean, fromLocal: Boolean) {
        // Observers see Loading first; the zipped result replaces it later on the main thread.
        this.mutableOperations.setLoading()

        // Get remote or local operations
        val operationsSource =
            if (contact == null) {
                // All operations
                if (fromLocal) {
                    // The local list is read through DeferredValueCallable bound to this view
                    // model, when the Single is subscribed.
                    Single.fromCallable(DeferredValueCallable<List<Operation>>(0, this))
                } else {
                    // The wallet address is read now, when loadOperations runs. OperationsParser
                    // maps the fetched result to the List<Operation> the zip expects.
                    Single.create(OperationsFetcher(useCase, useCase.userPreferences.currentWallet().address))
                        .map(OperationsParser(useCase))
                }
            } else {
                // Filter by contact addresses
                Single.fromCallable(TransactionAddressFilter(this, contact))
            }

        // Get All/contact info
        val contactSource =
            if (contact == null) {
                if (hasContactPermission) {
                    // Loads the contacts that AddressResolver can match addresses against.
                    Single.fromCallable(GetContactsCallable(this))
                } else {
                    // Without permission, AddressResolver gets an empty contact list and only the
                    // bakers.
                    Single.fromCallable(EmptyOperationsCallable)
                }
            } else {
                // With a contact, the contact source comes from GetContactCallable for that
                // contact alone.
                Single.fromCallable(GetContactCallable(contact))
            }

        // Get Delegates from cache
        val delegateSource = delegateUseCase.getCachedBakers()

        // The zip emits once all three Singles succeed. If any source fails or the function
        // throws, the error reaches the error callback below and groupedOperations keeps its old
        // value.
        val source = Single.zip(
            operationsSource,
            contactSource,
            delegateSource,
            Function3 { operations: List<Operation>, contacts: List<MagmaContact>, delegates: List<TezosBakerResponse> ->
                // Resolves addresses to contact or baker names
                val addressResolver =
                    AddressResolver(contacts = contacts, bakers = delegates)

                // Operations whose keys are equal share one list in this map.
                val operationsForView = HashMap<TransactionMapKey, List<OperationForViewBundle>>()
                operations.forEach { operation ->
                    // Every operation should have at least 1 OperationTzKt
                    val tzKtOp = operation.tzKtOperations[0]
                    // An empty tzKtOperations list makes the index above throw and fails the whole
                    // load. When the first entry yields no date, the current time is used.
                    val date = tzKtOp.toDate() ?: Date()
                    val time = date.time
                    // Abbreviated month, two-digit day and four-digit year in the device locale.
                    // On any exception the error is logged and the label falls back to empty, so
                    // one bad date does not fail the load.
                    val formattedDate = try {
                        SimpleDateFormat("MMM dd yyyy", Locale.getDefault()).format(Date(time))
                    } catch (e: Exception) {
                        logError(e, "formatDate")
                        ""
                    }
                    // The key carries both the exact millis and the label that becomes the group's
                    // header text.
                    val key = TransactionMapKey(time, formattedDate)
                    // Most branches cast a TzKt entry to the type they expect; a mismatched type
                    // throws ClassCastException and fails the whole load.
                    val opForView: OperationForView = when (operation) {
                        is TransferOperation -> {
                            val op = operation.tzKtOperations[0] as TzKtTransaction
                            // AddressResolver supplies the row's timestamp and status pair from
                            // the TzKt entry.
                            val (timeInMillis, statusPair) = addressResolver.toTimeStatusPair(op)
                            // + / -  {amount}  {token.symbol}
                            val amountStr = (if (operation is ReceiveOperation) "+" else "-") + " " +
                                    operation.amount.formatted + " " + operation.token.symbol
                            // The fee always uses the XTZ token symbol, whatever token was moved;
                            // a null result gives a null fee.
                            val gasFee = operation.result?.formatAmount(XtzTokenHolder.get().symbol)

                            // Both ends go through AddressResolver, unlike the swap branch, which
                            // formats TzKt aliases directly.
                            val targetAlias: String =
                                addressResolver.resolveAliasName(operation.destination)
                            val senderAlias: String =
                                addressResolver.resolveAliasName(op.sender)

                            OperationForView(
                                operation.type, op.hash, timeInMillis, amountStr,
                                formattedFees = gasFee, status = statusPair, source = senderAlias,
                                destination = targetAlias
                            )
                        }
                        is SwapOperation -> {
                            // A swap uses the first entry that isTokenTransaction accepts, not
                            // entry 0. If none matches, null is cast to TzKtTransaction and the
                            // cast throws, failing the load.
                            val op = operation.tzKtOperations.firstOrNull(::isTokenTransaction) as TzKtTransaction
                            val (timeInMillis, statusPair) = addressResolver.toTimeStatusPair(op)

                            // - {amountFrom} {tokenFrom.symbol} ————— {amountTo} {token.symbol}
                            val amountMinus =
                                StringBuilder().append("- ").append(operation.amountFrom.formatted).append(' ')
                                    .append(operation.tokenFrom.symbol).toString()
                            val amountPlus =
                                StringBuilder().append("+ ").append(operation.amountTo.formatted).append(' ')
                                    .append(operation.token.symbol).toString()
                            val gasFee = operation.result.formatAmount(XtzTokenHolder.get().symbol)
                            // Sender and target come from TzKt aliases run through formatAddress,
                            // so contact and baker names are not applied here.
                            val targetAlias = op.target.alias.formatAddress()
                            val senderAlias =
                                op.sender.alias.formatAddress()
                            // An applied swap of 4 ABC for 30 DEF divides 30 by 4 to 7.500000 (six
                            // places, half-up), which formatExchangeRate formats after "1 ABC" and
                            // a two-way arrow. A zero amountFrom throws ArithmeticException and
                            // leaves the detail empty. Any other status shows both amounts joined
                            // by an arrow.
                            val amount = if (op.status == OperationStatus.APPLIED) {
                                // Exchange rate between both tokens
                                try {
                                    "1 ${operation.tokenFrom.symbol} \u2194\ufe0e ${
                                        operation.amountTo.toDecimal()
                                            .divide(
                                                operation.amountFrom.toDecimal(),
                                                6,
                                                RoundingMode.HALF_UP
                                            ).formatExchangeRate()
                                    } ${operation.token.symbol}"
                                } catch (e: ArithmeticException) {
                                    ""
                                }
                            } else {
                                "$amountMinus → $amountPlus"
                            }

                            // amountMinus and amountPlus fill the two amount slots; detail carries
                            // the rate or the joined amounts.
                            OperationForView(
                                operation.type, op.hash, timeInMillis, amountMinus, amountPlus,
                                formattedFees = gasFee, status = statusPair, source = senderAlias,
                                destination = targetAlias, detail = amount
                            )
                        }
                        is DelegateOperation -> {
                            val op = operation.tzKtOperations[0] as TzKtDelegation
                            val (timeInMillis, statusPair) = addressResolver.toTimeStatusPair(op)
                            val fee = operation.result?.formatAmount(XtzTokenHolder.get().symbol)

                            // The delegate's resolved name, or empty when there is no delegate.
                            val delegateAlias =
                                operation.delegate?.let(addressResolver::resolveAliasName)
                                    ?: ""
                            // The previous delegate's name is used only when delegate is null, and
                            // it is shown as detail, not as the source.
                            val senderAlias = if (operation.delegate == null) {
                                op.prevDelegate?.let(addressResolver::resolveAliasName)
                            } else {
                                null
                            }

                            OperationForView(
                                operation.type, op.hash, timeInMillis,
                                formattedFees = fee, status = statusPair, source = "",
                                destination = delegateAlias, detail = senderAlias
                            )
                        }
                        is OriginateOperation -> {
                            val op = operation.tzKtOperations[0] as TzKtOrigination
                            val (timeInMillis, statusPair) = addressResolver.toTimeStatusPair(op)
                            val fee = operation.result?.formatAmount(XtzTokenHolder.get().symbol)
                            // The shown destination is the originated contract's formatted
                            // address, or empty when TzKt gives none.
                            val senderAlias =
                                op.originatedContract?.address?.formatAddress() ?: ""

                            OperationForView(
                                operation.type, op.hash, timeInMillis, formattedFees = fee,
                                status = statusPair, source = "", destination = senderAlias
                            )
                        }
                        is RevealOperation -> {
                            val op = operation.tzKtOperations[0] as TzKtReveal
                            val (timeInMillis, statusPair) = addressResolver.toTimeStatusPair(op)
                            val fee = operation.result?.formatAmount(XtzTokenHolder.get().symbol)
                            // The sender is the formatted source alias, or empty when absent.
                            val senderAlias =
                                op.sourceAlias?.alias?.formatAddress() ?: ""

                            OperationForView(
                                operation.type, op.hash, timeInMillis, formattedFees = fee,
                                status = statusPair, source = senderAlias, destination = ""
                            )
                        }
                        is UnknownOperation -> {
                            // Unknown operations are read as TzKt transactions as well.
                            val op = operation.tzKtOperations[0] as TzKtTransaction
                            val (timeInMillis, statusPair) = addressResolver.toTimeStatusPair(op)
                            val gasFee = operation.result?.formatAmount(XtzTokenHolder.get().symbol)

                            val senderAlias: String =
                                addressResolver.resolveAliasName(op.sender)

                            val targetAlias: String =
                                addressResolver.resolveAliasName(op.target)

                            // The detail shows the called entry point, falling back to the
                            // target's resolved name when parameters or entry point are null.
                            val entry: String =
                                op.parameters?.entrypoint ?: targetAlias
                            OperationForView(
                                operation.type, op.hash, timeInMillis, formattedFees = gasFee,
                                status = statusPair, source = senderAlias,
                                destination = targetAlias, detail = entry
                            )
                        }
                        else -> {
                            // Any other operation type uses its first TzKt entry without a cast
                            // and shows no addresses.
                            val op = operation.tzKtOperations[0]
                            val (timeInMillis, statusPair) = addressResolver.toTimeStatusPair(op)
                            val gasFee = operation.result?.formatAmount(XtzTokenHolder.get().symbol)

                            OperationForView(
                                operation.type, op.hash, timeInMillis, formattedFees = gasFee,
                                status = statusPair, source = "", destination = ""
                            )
                        }
                    }
                    // Actual list of operations per date
                    val currList = (operationsForView[key] ?: listOf()).toMutableList()
                    // A copy of the group is extended and stored back below, so each group stays
                    // sorted after every insert.
                    currList.add(OperationForViewBundle(operation, opForView))
                    if (currList.size > 1) {
                        currList.sortWith(compareByDescending { it.opForView.timestamp }) // Order: from newest to oldest
                    }
                    operationsForView[key] = currList
                }
                // Sort Dates in descending order
                this.groupedOperations =
                    operationsForView.toSortedMap(DateComparator<TransactionMapKey>(0))

                // Each sorted group adds a FormattedDate header followed by its rows; two groups
                // of 3 and 1 operations give 6 items.
                val listWithDates = mutableListOf<OperationItem>()
                this.groupedOperations.forEach { (dateKey, list) ->
                    listWithDates.add(FormattedDate(dateKey.formattedDate))
                    listWithDates.addAll(list.map { l -> l.opForView })
                }
                listWithDates
            })
        // observeOnMain delivers results on the main thread, where setting a LiveData value is
        // allowed.
        val disposable = source
            .observeOnMain()
            .subscribe(
                { payload ->
                    this.operationItems = payload
                    // An empty result leaves the state at Loading rather than Success with no
                    // items; that Loading carries the empty list, which tells the load has ended.
                    if (this.operationItems.isEmpty()) {
                        this.mutableOperations.value = Resource.Loading(payload)
                    } else {
                        this.mutableOperations.value = Resource.Success(payload)
                    }
                },
                { thr -> this.mutableOperations.setError(thr) }
            )
        // The subscription is added to the view model's disposables, so it is disposed along with
        // them.
        disposable.addTo(this.disposables)
    }
}
