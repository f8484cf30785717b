package unnamed;

import android.widget.ImageButton;

import app.ui.binding.LoadingFrameBinding;
import app.balances.TokenDetailFragment;
import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * No-argument callback for the token detail screen. Id 0 reloads the operations, and id 1 ends the
 * loading state. Any other id throws a NullPointerException.
 */
public final class LoadingStateAction extends Lambda<Unit> implements Function0<Unit> {
    public final int $id;
    public final Object owner;

    public LoadingStateAction(int i, Object obj) {
        super(0);
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke() {
        int i = this.$id;
        if (i == 0) {
            ((TokenDetailFragment) this.owner).loadOperations();
            return Unit.INSTANCE;
        } else if (i == 1) {
            TokenDetailFragment tokenDetailFragment = (TokenDetailFragment) this.owner;
            LoadingFrameBinding loadingFrameBinding = tokenDetailFragment.getBinding().loading;
            Intrinsics.checkNotNullExpressionValue(loadingFrameBinding, "binding.loading");
            // Only the root of the loading frame is hidden here. The send, receive and exchange
            // buttons below are enabled so the user can act on the token.
            ViewExtensionsKt.hideView(loadingFrameBinding.getRoot());
            // The token actions are enabled once loading ends
            ImageButton actionExchange = tokenDetailFragment.getBinding().actionExchange;
            Intrinsics.checkNotNullExpressionValue(actionExchange, "binding.actionExchange");
            actionExchange.setEnabled(true);
            ImageButton actionReceive = tokenDetailFragment.getBinding().actionReceive;
            Intrinsics.checkNotNullExpressionValue(actionReceive, "binding.actionReceive");
            actionReceive.setEnabled(true);
            ImageButton actionSend = tokenDetailFragment.getBinding().actionSend;
            Intrinsics.checkNotNullExpressionValue(actionSend, "binding.actionSend");
            // As in hideLoading, a zero balance keeps Send disabled.
            actionSend.setEnabled(tokenDetailFragment.getTokenInfo() == null || !tokenDetailFragment.getTokenInfo().getBalance().isZero());
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
