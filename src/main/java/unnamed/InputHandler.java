/*
 * Rx Consumer that holds a SendAmountFragment and reacts to an event according to its id. Id 0
 * confirms the entered amount to the fragment's listener. Id 1 fills the amount field with the
 * full exchange balance. The received value is ignored, so only the arrival of the event matters.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewExtensionsKt;
import app.util.rx.ToolbarHelper;
import app.balance.CoinBalance;
import app.balance.TokenBalance;
import io.calvinor.kotlintezos.model.Mutez;
import app.send.amount.SendAmountFragment;
import app.send.amount.SendAmountViewModel;

import kotlin.reflect.KProperty;

public final class InputHandler<T> implements Consumer {
    public final Object fragment;
    public final int id;

    public InputHandler(int i, Object obj) {
        this.id = i;
        this.fragment = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                SendAmountViewModel requireViewModel = ((SendAmountFragment) this.fragment).viewModel;
                String plainString = requireViewModel.getExchange$smartwallet().getBalance().toDecimal().toPlainString();
                ((SendAmountFragment) this.fragment).getBinding$smartwallet().mainViewContainer.amountField.setText(plainString);
                ((SendAmountFragment) this.fragment).getBinding$smartwallet().mainViewContainer.amountField.setSelection(plainString.length());
            } else {
                throw null;
            }
        } else {
            SendAmountFragment sendAmountFragment = (SendAmountFragment) this.fragment;
            // The keyboard is hidden before the listener check, so it closes even when no listener
            // is set.
            ToolbarHelper.hideKeyboard(sendAmountFragment.getBinding$smartwallet().mainViewContainer.amountField);
            SendAmountFragment.SendAmountListener tokenSelectListener = ((SendAmountFragment) this.fragment).listener;
            if (tokenSelectListener != null) {
                SendAmountViewModel viewModel = ((SendAmountFragment) this.fragment).viewModel;
                if (viewModel == null) {
                    // Throws the Kotlin uninitialized-property exception when the view model was
                    // never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // When the exchange token counts as tez, the amount is wrapped as a CoinBalance
                // built through Mutez. Any other token becomes a TokenBalance carrying the amount
                // and the token's currencyDecimals.
                tokenSelectListener.onAmountConfirmed(app.wallet.client.util.TokenExtensionsKt.isTez(viewModel.getExchange$smartwallet().getToken()) ? new CoinBalance(Mutez.Companion.from(viewModel.getAmount$smartwallet())) : new TokenBalance(viewModel.getAmount$smartwallet(), viewModel.getExchange$smartwallet().getToken().currencyDecimals));
            }
        }
    }
}
