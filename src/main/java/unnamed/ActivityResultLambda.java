/*
 * Dispatches a single-argument callback on an integer kind chosen at construction, using one
 * captured object as the receiver. Kinds 0 and 1 pass an ActivityResult to a
 * MainActivityResultHandler. Kind 2 does not read the result. It instead uses the deep link stored
 * on a MainActivity, turning its payment status into an analytics event and a toast. Any other
 * kind reaches throw null, which raises a NullPointerException, and every path that completes
 * returns Unit.INSTANCE.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.wallet.currency.PaymentStatus;
import e.a.a.b.a.analytics.MessageEvent;
import app.util.ViewExtensionsKt;
import app.buy.BuyViewModel;
import app.activityresult.ActivityResult;
import app.main.nav.MainActivityResultHandler;
import app.exchange.amount.ValidationListener;

import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.main.MainActivity;

import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class ActivityResultLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Selects the branch taken in invoke and never changes after construction, so this one class
     * serves three different callbacks.
     */
    public final int kind;
    /**
     * Captured receiver, cast on each call to the type its kind expects: MainActivityResultHandler
     * for kinds 0 and 1, MainActivity for kind 2. A mismatched pairing fails with
     * ClassCastException only when invoke runs.
     */
    public final Object activity;

    public ActivityResultLambda(int i, Object obj) {
        // Passes arity 1 to Lambda, matching the single parameter of invoke.
        super(1);
        this.kind = i;
        this.activity = obj;
    }

    @Override // Function1
    public final Unit invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ActivityResult activityResult = (ActivityResult) obj;
                // A null result throws here, before the handler is reached.
                Intrinsics.checkNotNullParameter(activityResult, "activityResult");
                ((MainActivityResultHandler) this.activity).handleActivityResult(activityResult);
            } else if (i == 2) {
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
                MainActivity mainActivity = (MainActivity) this.activity;
                // With no stored deep link, kind 2 does nothing: no analytics, no toast and no
                // clearing.
                String str = mainActivity.deeplinkData;
                if (str != null) {
                    BuyViewModel buyViewModel = mainActivity.buyViewModel;
                    // Once a deep link exists the view model is required. If it is null the call
                    // throws an uninitialized-property exception and deeplinkData stays set.
                    if (buyViewModel != null) {
                        Intrinsics.checkNotNullParameter(str, "uri");
                        // Parsing needs the expected prefix and more than two split pieces. For
                        // example, a link ending in ?transactionId=42&transactionStatus=ok&ref=7
                        // splits into the prefix part, 42 and ok&ref=7. Without the prefix, or
                        // with either key missing, both values of the pair are null.
                        List parts;
                        Pair<String, PaymentStatus> redirectResult;
                        // The redirect carries the transaction id and the status after their query keys
                        if (StringsKt.startsWith(str, "exampleapp://home", false) && (parts = StringsKt.split(str, new String[]{"transactionId=", "&transactionStatus="}, false, 0)).size() > 2) {
                            // Everything between the two keys becomes the id, so any parameter
                            // placed between them ends up inside it.
                            String transactionId = (String) parts.get(1);
                            String status = (String) parts.get(2);
                            PaymentStatus parsedStatus;
                            if (status != null) {
                                // Uppercasing with Locale.US keeps valueOf independent of the
                                // device locale. Query parameters after the status are dropped, and
                                // a status that names no PaymentStatus constant counts as no status.
                                int end = status.indexOf('&');
                                try {
                                    // With ok&ref=7, end is 2, so ok is cut out and uppercased to
                                    // OK. Whether it resolves depends on PaymentStatus having a
                                    // constant of exactly that name.
                                    parsedStatus = PaymentStatus.valueOf((end >= 0 ? status.substring(0, end) : status).toUpperCase(Locale.US));
                                } catch (IllegalArgumentException e) {
                                    parsedStatus = null;
                                }
                            } else {
                                parsedStatus = null;
                            }
                            redirectResult = new Pair<>(transactionId, parsedStatus);
                        } else {
                            redirectResult = new Pair<>(null, null);
                        }
                        String str2 = redirectResult.getFirst();
                        PaymentStatus paymentStatus = redirectResult.getSecond();
                        if (paymentStatus != null) {
                            // The branches use ordinals, so they follow the declaration order of
                            // PaymentStatus: positions 0 to 2 count as pending, 3 as complete and
                            // 4 as error. Reordering constants changes which event and toast fire.
                            // A constant at position 5 or later throws
                            // NoWhenBranchMatchedException here, before any toast and before
                            // deeplinkData is cleared.
                            int ordinal = paymentStatus.ordinal();
                            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                buyViewModel.analyticsUseCase.trackMessage(MessageEvent.DRARERA_BUY_PENDING);
                            } else if (ordinal == 3) {
                                buyViewModel.analyticsUseCase.trackMessage(MessageEvent.DRARERA_BUY_COMPLETE);
                            } else if (ordinal == 4) {
                                buyViewModel.analyticsUseCase.trackMessage(MessageEvent.DRARERA_BUY_ERROR);
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                        // Uses the same ordinal grouping as the analytics step, this time to pick
                        // the toast. Only the complete case does more than show a message.
                        if (paymentStatus != null) {
                            int ordinal2 = paymentStatus.ordinal();
                            if (ordinal2 != 0 && ordinal2 != 1 && ordinal2 != 2) {
                                if (ordinal2 == 3) {
                                    MainActivity mainActivity2 = (MainActivity) this.activity;
                                    String string = mainActivity2.getString(R.string.buy_success_toast);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.buy_success_toast)");
                                    ViewExtensionsKt.showToast(mainActivity2, string);
                                    FragmentManager fragmentManager = ((MainActivity) this.activity).getSupportFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                                    // Asks each fragment currently in the support fragment manager
                                    // that implements ValidationListener to reload its data.
                                    for (Fragment fragment : fragmentManager.getFragments()) {
                                        if (fragment instanceof ValidationListener) {
                                            ((ValidationListener) fragment).loadData();
                                        }
                                    }
                                } else if (ordinal2 == 4) {
                                    MainActivity mainActivity3 = (MainActivity) this.activity;
                                    String string2 = mainActivity3.getString(R.string.buy_error_toast);
                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.buy_error_toast)");
                                    ViewExtensionsKt.showToast(mainActivity3, string2);
                                }
                            } else {
                                MainActivity mainActivity4 = (MainActivity) this.activity;
                                String string3 = mainActivity4.getString(R.string.buy_pending_toast);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.buy_pending_toast)");
                                ViewExtensionsKt.showToast(mainActivity4, string3);
                            }
                        }
                        ((MainActivity) this.activity).deeplinkData = null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("buyViewModel");
                        throw null;
                    }
                }
            } else {
                // Reached by any kind other than 0, 1 or 2, including negative values.
                throw null;
            }
        } else {
            ActivityResult activityResult2 = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(activityResult2, "activityResult");
            ((MainActivityResultHandler) this.activity).handleActivityResult(activityResult2);
        }
        return Unit.INSTANCE;
    }
}
