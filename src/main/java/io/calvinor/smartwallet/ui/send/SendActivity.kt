/*
 * Drives the send flow as a series of fragments in one container: recipient, an optional token
 * choice, amount, confirmation and fees detail, and finally the operation progress screen. Each
 * fragment callback rebuilds the SendRequest from the fields gathered so far, so request always
 * holds the latest recipient, token and amount. The fields request, token, contact and
 * screenSource are written to the saved state and read back on recreation. When screenSource is 4
 * and a contact with a primary address is given, the recipient step is skipped.
 */
package io.calvinor.smartwallet.ui.send

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.model.operation.OperationFeesBundle
import app.balance.Balance
import app.balance.EmptyBalance
import app.contact.MagmaContact as WalletContact
import e.a.a.b.e.send.SendRequest
import app.model.token.TokenInfoBundle
import app.injection.network.XtzTokenHolder
import app.util.addFragment
import app.util.clearBackStack
import app.util.replaceFragment
import app.wallet.core.extensions.setupWindow
import app.wallet.main.extension.openOperationProgress
import app.util.rx.hideKeyboard
import app.activityresult.BaseActivity
import app.activityresult.ItemSelector
import app.ui.info.InfoType
import app.navigation.Navigator
import app.navigation.RequestCode
import app.fees.detail.FeesDetailFragment
import app.delegate.OperationType
import app.scanqr.ScanSendMode
import app.send.amount.RecipientFragment
import app.send.amount.SendAmountFragment
import app.ui.send.choosetoken.ChooseTokenFragment
import app.send.confirmation.SendConfirmationFragment
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.base.info.InfoView
import io.calvinor.smartwallet.ui.qr.ScanQRActivity

/**
 * Activity that holds all Send steps:
 * -Set Address to send to
 * -Choose Token
 * -Set amount
 */
class SendActivity : BaseActivity(R.layout.activity_fragment), RecipientFragment.AddressSetListener,
    SendAmountFragment.SendAmountListener, SendConfirmationFragment.SendConfirmationListener,
    InfoView.ActionCallbacks, ItemSelector<TokenInfoBundle> {

    /**
     * Request object that accumulates data of operation.
     * It is kept in the saved instance state.
     */
    private var request: SendRequest? = null
    /**
     * When this is non-null, the token choice screen is skipped and the flow goes straight to the
     * amount step.
     */
    private var token: TokenInfoBundle? = null
    private var contact: WalletContact? = null
    /**
     * 0 when the caller passed no source. Only the value 4 changes the flow.
     */
    private var screenSource: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow(this)

        // Extras are read only on a fresh start; after recreation the fields come from
        // onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            intent.extras?.also {
                screenSource = it.getInt("arg.screen.source")
                it.getParcelable<TokenInfoBundle>("arg.token")?.let { bundle ->
                    token = bundle
                }
                it.getParcelable<WalletContact>("arg.contact")?.let { selected ->
                    contact = selected
                }
            }
            loadInitialScreen()
        }
    }

    private fun loadInitialScreen() {
        // Inside run, this.token is the bundle's own token property, so the request starts with an
        // empty balance, no recipient and that token. Without a bundle, request is left as it was.
        this.token?.run {
            request = SendRequest(EmptyBalance(), "", this.token)
        }
        // Prefill with contact when the flow was opened to send to a contact
        contact?.getPrimaryAddress()?.also {
            // The contact's address is used directly only for source 4. The return keeps
            // RecipientFragment from also being shown.
            if (screenSource == 4) {
                onAddressSelected(it)
                return
            }
        }
        replaceFragment(activity = this, fragment = RecipientFragment(), containerId = R.id.container_fragment)
    }

    /**
     * User has selected the address to send to, next step is choose a token (if no token was given)
     * or enter the amount
     */
    override fun onAddressSelected(to: String) {
        val emptyAmount = EmptyBalance()
        // The amount is reset to empty, and the token comes from any earlier request or else falls
        // back to XtzTokenHolder.getToken().
        request = SendRequest(emptyAmount, to, request?.token ?: XtzTokenHolder.getToken())

        // A known token leads to the amount step with that token as its argument. Otherwise the
        // user picks one in ChooseTokenFragment.
        val fragment: Fragment = token?.let {
            SendAmountFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg.send.token", it)
                }
            }
        } ?: ChooseTokenFragment()
        // In the contact-prefill path the next step replaces the container contents. Otherwise
        // addFragment places it over the recipient screen.
        if (screenSource == 4) {
            replaceFragment(activity = this, fragment = fragment, containerId = R.id.container_fragment)
        } else {
            addFragment(activity = this, fragment = fragment, containerId = R.id.container_fragment)
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden first, so it does not stay open over the screen that back
        // navigation reveals.
        findViewById<android.view.View>(R.id.container_fragment).hideKeyboard()
        handleBackPressed()
    }

    /**
     * User has selected the token he wants to send
     */
    override fun onResult(item: TokenInfoBundle) {
        token = item

        // New request holder, basic info + token
        val emptyAmount = EmptyBalance()
        // Requires onAddressSelected to have run first, because the recipient is read from request
        // with !!. The amount is reset, since a new token is chosen.
        request = SendRequest(emptyAmount, to = request!!.to, token = item.token)

        val sendFragment = SendAmountFragment()
        // token was just set to item, so the amount fragment always receives the chosen bundle.
        token?.let {
            sendFragment.arguments = Bundle().apply {
                putParcelable("arg.send.token", it)
            }
        }
        addFragment(activity = this, fragment = sendFragment, containerId = R.id.container_fragment)
    }

    /**
     * Launch Scan QR for Send.
     */
    override fun onRecipientCancelled() {
        val intent = Intent(this, ScanQRActivity::class.java)
        intent.putExtra("args.scan_qr.type", ScanSendMode.SEND.name)
        // The scan result comes back through the activity result under RequestCode.SCAN_QR.
        Navigator.launchForResult(this, intent, RequestCode.SCAN_QR)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Reads the same four keys that onSaveInstanceState writes.
        request = savedInstanceState.getParcelable("arg.send.fields")
        token = savedInstanceState.getParcelable("arg.token")
        contact = savedInstanceState.getParcelable("arg.contact")
        screenSource = savedInstanceState.getInt("arg.screen.source")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("arg.send.fields", request)
        outState.putParcelable("arg.token", token)
        outState.putParcelable("arg.contact", contact)
        outState.putInt("arg.screen.source", screenSource)
        super.onSaveInstanceState(outState)
    }

    /**
     * Contact was selected, request the address or the send flow
     */
    override fun onContactSelected(contact: WalletContact) {
        this.contact = contact
        // The contact must have a primary address, because it is dereferenced with !!.
        onAddressSelected(contact.getPrimaryAddress()!!)
    }

    /**
     * Amount was chosen, navigate to confirmation
     */
    override fun onAmountConfirmed(amount: Balance<*>) {
        // We need a request to work with
        val current = request
            ?: throw IllegalStateException("Cannot navigate to confirmation without To and From address")
        // Keeps the recipient and token from the current request and swaps in the confirmed
        // amount.
        val sendRequest = SendRequest(amount, current.to, current.token)
        request = sendRequest

        SendConfirmationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg.send.fields", sendRequest)
                // contact is null unless the flow started from, or picked, a contact.
                putParcelable("arg.contact", contact)
            }
        }.also {
            addFragment(activity = this, fragment = it, containerId = R.id.container_fragment)
        }
    }

    override fun onSendResult(fees: OperationFeesBundle) {
        FeesDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("args.fees", fees)
            }
        }.also {
            addFragment(activity = this, fragment = it, containerId = R.id.container_fragment)
        }
    }

    override fun onSendConfirmed(amount: Balance<*>, operationHash: String) {
        // The title formats the sent amount with the request's token and fills the snd_wait_title
        // string with it.
        request = request?.withAmount(amount)
        val title = getString(R.string.snd_wait_title, amount.formatFor(request!!.token))
        openOperationProgress(
            operationHash = operationHash,
            type = OperationType.SEND,
            title = title
        )
    }

    override fun onPrimaryActionClick(infoType: InfoType) {
        // Nothing to do for the primary action
    }

    /**
     * User tapped on the InfoFragment's secondary action.
     * A retry restarts the send flow, a close finishes the activity.
     */
    override fun onSecondaryActionClick(infoType: InfoType) {
        // A retry clears the back stack and request, then restarts through loadInitialScreen.
        // token, contact and screenSource are kept, so a source-4 contact flow skips the recipient
        // step again.
        when (infoType) {
            InfoType.GENERIC_RETRY, InfoType.BAD_CONNECTION_RETRY -> {
                clearBackStack(this)
                request = null
                loadInitialScreen()
            }
            InfoType.CLOSE_SUCCESS_OPERATION, InfoType.CLOSE_OPERATION -> finishAfterTransition()
            else -> {
                // InfoFragment of this type is not supported
            }
        }
    }

    companion object
}
