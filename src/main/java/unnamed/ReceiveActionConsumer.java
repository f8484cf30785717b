/*
 * Click handlers for the token detail screen, with the TokenDetailFragment as owner. Id 0 goes
 * back and reselects the current token. Id 1 opens the receive screen for that token as a fragment
 * for result, and id 2 opens the send flow with the token info. Any other id throws a
 * NullPointerException.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.model.Token;
import app.model.token.TokenInfoBundle;
import app.navigation.Navigator;
import app.navigation.RequestCode;
import app.balances.TokenDetailFragment;
import app.receive.ReceiveFragment;
import app.util.ViewExtensionsKt;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ReceiveActionConsumer<T> implements Consumer {
    public final int $id;
    public final Object owner;

    public ReceiveActionConsumer(int i, Object obj) {
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i == 0) {
            View view = (View) obj;
            TokenInfoBundle tokenInfoBundle = ((TokenDetailFragment) this.owner).getTokenInfo();
            // Without token info the click does nothing, neither going back nor notifying the
            // listener.
            if (tokenInfoBundle != null) {
                ComponentActivity activity = ((TokenDetailFragment) this.owner).getActivity();
                if (activity != null) {
                    // Back is pressed before the listener is told, so the token is selected after
                    // the back press has been requested.
                    activity.onBackPressed();
                }
                TokenDetailFragment.TokenDetailListener tokenDetailListener = ((TokenDetailFragment) this.owner).getListener();
                if (tokenDetailListener != null) {
                    tokenDetailListener.onTokenSelected(tokenInfoBundle.getToken());
                }
            }
        } else if (i == 1) {
            View view2 = (View) obj;
            FragmentManager fragmentManager = ((TokenDetailFragment) this.owner).getParentFragmentManager();
            ReceiveFragment.Companion receiveCompanion = ReceiveFragment.Companion;
            TokenInfoBundle tokenInfoBundle2 = ((TokenDetailFragment) this.owner).getTokenInfo();
            // The token may be null, in which case the symbol argument is stored as null.
            Token token = tokenInfoBundle2 != null ? tokenInfoBundle2.getToken() : null;
            Objects.requireNonNull(receiveCompanion);
            ReceiveFragment receiveFragment = new ReceiveFragment();
            Bundle bundle = new Bundle();
            bundle.putString("args.token.symbol", token != null ? token.symbol : null);
            receiveFragment.setArguments(bundle);
            // The new fragment is added through the parent fragment manager, with the detail
            // fragment and RequestCode.RECEIVE passed alongside it.
            ViewExtensionsKt.addFragmentForResult(fragmentManager, receiveFragment, (TokenDetailFragment) this.owner, RequestCode.RECEIVE);
        } else if (i == 2) {
            View view3 = (View) obj;
            Navigator navigator = Navigator.INSTANCE;
            FragmentActivity x2 = ((TokenDetailFragment) this.owner).getActivity();
            TokenInfoBundle tokenInfoBundle3 = ((TokenDetailFragment) this.owner).getTokenInfo();
            // Activity and token info are passed as they are, even when null; the 1 and the null
            // are fixed arguments of openSend.
            navigator.openSend(x2, 1, tokenInfoBundle3, null);
        } else {
            throw null;
        }
    }
}
