/*
 * Dialog callbacks for the exchange amount screen, with the ExchangeAmountFragment as owner. Both
 * ids clear the entered amounts. Id 1 then redisplays the exchange rate held by the fragment's
 * view model, and any other id throws a NullPointerException.
 */
package unnamed;

import app.client.main.ui.common.DialogEvent;
import app.exchange.amount.ExchangeAmountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class WalletRefreshHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int $id;
    public final Object owner;

    public WalletRefreshHandler(int i, Object obj) {
        super(1);
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.$id;
        if (i != 0) {
            if (i == 1) {
                // The dialog event is only checked for null and is not used further.
                Intrinsics.checkNotNullParameter((DialogEvent) obj, "<anonymous parameter 0>");
                ExchangeAmountFragment exchangeAmountFragment = (ExchangeAmountFragment) this.owner;
                exchangeAmountFragment.clearAmounts();
                ExchangeAmountFragment exchangeAmountFragment2 = (ExchangeAmountFragment) this.owner;
                // The rate is read after the amounts are cleared, so the screen shows the view
                // model's current rate on an empty form.
                exchangeAmountFragment2.showExchangeRate(ExchangeAmountFragment.getViewModel(exchangeAmountFragment2).getExchangeRate());
            } else {
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter((DialogEvent) obj, "<anonymous parameter 0>");
            ExchangeAmountFragment exchangeAmountFragment3 = (ExchangeAmountFragment) this.owner;
            exchangeAmountFragment3.clearAmounts();
        }
        return Unit.INSTANCE;
    }
}
