/*
 * RxJava consumer for actions raised on a BalancesFragment, ignoring the emitted value. Kind 0
 * selects the token held by XtzTokenHolder, kind 1 opens a ReceiveFragment, kind 2 shows the
 * balance status and kind 3 opens a BuyFragment. Kinds 1 and 3 open their screens through
 * showForResult under RECEIVE and BUY_TEZ. Other kinds throw null.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import android.os.Bundle;

import app.injection.network.XtzTokenHolder;
import app.util.ViewExtensionsKt;
import app.buy.BuyFragment;
import app.navigation.RequestCode;
import app.balances.BalancesFragment;
import app.receive.ReceiveFragment;

public final class WalletActionConsumer<T> implements Consumer {
    public final int kind;
    public final Object fragment;

    public WalletActionConsumer(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    } else {
                        ViewExtensionsKt.showForResult((BalancesFragment) this.fragment, new BuyFragment(), RequestCode.BUY_TEZ);
                    }
                } else {
                    ((BalancesFragment) this.fragment).showBalanceStatus();
                }
            } else {
                BalancesFragment balancesFragment = (BalancesFragment) this.fragment;
                ReceiveFragment receiveFragment = new ReceiveFragment();
                Bundle bundle = new Bundle();
                // The symbol is put explicitly as null, so the key is present in the arguments but
                // carries no token symbol.
                bundle.putString("args.token.symbol", null);
                receiveFragment.setArguments(bundle);
                ViewExtensionsKt.showForResult(balancesFragment, receiveFragment, RequestCode.RECEIVE);
            }
        } else {
            ((BalancesFragment) this.fragment).notifyTokenSelected(XtzTokenHolder.INSTANCE.getToken());
        }
    }
}
