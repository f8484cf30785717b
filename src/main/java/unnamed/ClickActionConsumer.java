/*
 * Dispatches the click actions of the exchange amount screen through one RxJava Consumer. The kind
 * field picks the action, and target holds the ExchangeAmountFragment that every case casts to.
 * Kinds 0 to 6 swap the two tokens, open the slippage options dialog, request a quote, fill the
 * from amount with the whole balance, open the token picker for either side, and show an info
 * modal. The quote path reads its inputs from the fragment's ExchangeViewModel and computes the
 * quote on Schedulers.single(). It hands success and failure back to that view model through
 * consumers, and adds the subscription to the view model's disposables.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Bundle;
import android.view.View;

import kotlin.reflect.KProperty;

import java.math.BigDecimal;

import app.model.token.TokenInfoBundle;
import app.delegation.PriceImpactCallable;
import app.delegation.SwapQuoter;
import app.model.Resource.Idle;
import app.ui.info.InfoModal;
import app.ui.info.InfoModalFragment;
import app.navigation.RequestCode;
import app.exchange.amount.ErrorConsumer;
import app.exchange.amount.ExchangeAmountFragment;
import app.exchange.amount.ExchangeChangeTokenFragment;
import app.exchange.amount.ExchangeRequestMapper;
import app.exchange.amount.ExchangeViewModel;
import app.exchange.amount.QuoteResultConsumer;
import app.exchange.options.ExchangeOptionsFragment;
import app.util.ViewExtensionsKt;

public final class ClickActionConsumer<T> implements Consumer {
    /**
     * Fixed at construction and read on every accept call to choose the case.
     */
    public final /* synthetic */ int kind;
    /**
     * Every case casts this to ExchangeAmountFragment, so any other type throws ClassCastException
     * on the first click.
     */
    public final /* synthetic */ Object target;

    public ClickActionConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // A kind outside 0 to 6 reaches default, where throw null throws NullPointerException.
        switch (this.kind) {
            case 0: {
                View view = (View) obj;
                ExchangeViewModel viewModel = ExchangeAmountFragment.getViewModel((ExchangeAmountFragment) this.target);
                // The old to token is kept in a local before either setter runs, because setting
                // the to token first would lose it. After the swap, refreshConversion runs and the
                // typed amounts are cleared.
                TokenInfoBundle tokenInfoBundle = viewModel.getToToken();
                viewModel.setToToken(viewModel.getFromToken());
                viewModel.setFromToken(tokenInfoBundle);
                viewModel.refreshConversion();
                ((ExchangeAmountFragment) this.target).clearAmounts();
                return;
            }
            case 1: {
                View view2 = (View) obj;
                ExchangeAmountFragment exchangeAmountFragment2 = (ExchangeAmountFragment) this.target;
                ExchangeOptionsFragment exchangeOptionsFragment = new ExchangeOptionsFragment();
                // An empty Bundle is attached so the dialog has arguments. Its result comes back
                // under RequestCode.EXCHANGE_SLIPPAGE.
                exchangeOptionsFragment.setArguments(new Bundle());
                ViewExtensionsKt.showDialog(exchangeAmountFragment2, exchangeOptionsFragment, RequestCode.EXCHANGE_SLIPPAGE);
                return;
            }
            case 2: {
                View view3 = (View) obj;
                ExchangeViewModel viewModel2 = ExchangeAmountFragment.getViewModel((ExchangeAmountFragment) this.target);
                // The amount is read once, on the clicking thread, and the same value goes to both
                // the quote callable and the mapper.
                BigDecimal amount = ((ExchangeAmountFragment) this.target).getBinding().amounts.fromAmount.amountInput.getAmount();
                // Validation is set to Idle before the new request starts, so the state shown
                // during the request is not an earlier result.
                viewModel2.getValidationLiveData().setValue(new Idle<>());
                SwapQuoter swapQuoter = viewModel2.getCalculationsUseCase();
                TokenInfoBundle tokenInfoBundle2 = viewModel2.getFromToken();
                TokenInfoBundle tokenInfoBundle3 = viewModel2.getToToken();
                // The quote is calculated on the single-thread scheduler
                PriceImpactCallable quoteCallable = new PriceImpactCallable(swapQuoter, tokenInfoBundle2, tokenInfoBundle3, amount);
                SingleFromCallable fromCallable = new SingleFromCallable<>(quoteCallable);
                Scheduler scheduler = Schedulers.single();
                // subscribeOn moves the callable's work onto the single scheduler. withSchedulers
                // is applied afterwards, to the mapped Single.
                SingleSubscribeOn subscribedOn = new SingleSubscribeOn<>(fromCallable, scheduler);
                ExchangeRequestMapper requestMapper = new ExchangeRequestMapper<>(viewModel2, amount);
                // ExchangeRequestMapper turns the quote into the final value, using the view model
                // and the same amount that was quoted.
                SingleMap mapped = new SingleMap<>(subscribedOn, requestMapper);
                Single single = ViewExtensionsKt.withSchedulers(mapped);
                QuoteResultConsumer resultConsumer = new QuoteResultConsumer<>(viewModel2);
                ErrorConsumer errorConsumer = new ErrorConsumer<>(viewModel2);
                // Success goes to QuoteResultConsumer and errors go to ErrorConsumer, and both of
                // them hold viewModel2.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
                single.subscribe(observer);
                // The observer is registered with the view model's disposables, so it is disposed
                // together with the view model's other work.
                ViewExtensionsKt.addTo(observer, viewModel2.getDisposables());
                return;
            }
            case 3: {
                View view4 = (View) obj;
                ExchangeAmountFragment exchangeAmountFragment4 = (ExchangeAmountFragment) this.target;
                // The from token's balance is written into the input with toPlainString, so no
                // exponent form appears. For example, a value of 1E+3 is written as 1000.
                exchangeAmountFragment4.getBinding().amounts.fromAmount.amountInput.setText(ExchangeAmountFragment.getViewModel((ExchangeAmountFragment) this.target).getFromToken().getBalance().toDecimal().toPlainString());
                return;
            }
            case 4: {
                View view5 = (View) obj;
                // Opens the picker with the current from token and 0. Case 5 does the same with
                // the to token and 1, and both use RequestCode.EXCHANGE_CHOOSE_TOKEN.
                ViewExtensionsKt.showWithTarget(((ExchangeAmountFragment) this.target).getParentFragmentManager(), ExchangeChangeTokenFragment.Companion.newInstance(ExchangeAmountFragment.getViewModel((ExchangeAmountFragment) this.target).getFromToken().getToken(), 0), (ExchangeAmountFragment) this.target, RequestCode.EXCHANGE_CHOOSE_TOKEN);
                return;
            }
            case 5: {
                View view6 = (View) obj;
                ViewExtensionsKt.showWithTarget(((ExchangeAmountFragment) this.target).getParentFragmentManager(), ExchangeChangeTokenFragment.Companion.newInstance(ExchangeAmountFragment.getViewModel((ExchangeAmountFragment) this.target).getToToken().getToken(), 1), (ExchangeAmountFragment) this.target, RequestCode.EXCHANGE_CHOOSE_TOKEN);
                return;
            }
            case 6: {
                InfoModalFragment infoModalFragment = InfoModalFragment.Companion.newInstance(InfoModal.DEXTER_INFO);
                // The third argument, the listener, is null, so no listener is passed.
                ViewExtensionsKt.showInfoModal((ExchangeAmountFragment) this.target, infoModalFragment, null);
                return;
            }
            default:
                throw null;
        }
    }
}
