package unnamed;

import androidx.fragment.app.Fragment;

import app.wallet.currency.PaymentStatus;
import e.a.a.b.a.analytics.MessageEvent;
import app.util.ViewExtensionsKt;
import app.buy.BuyViewModel;
import app.activityresult.ActivityResult;
import app.main.nav.MainActivityResultHandler;
import app.exchange.amount.ValidationListener;

import h1.d;
import h1.m;
import h1.s.b.l;
import h1.s.c.j;
import h1.s.c.k;

import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.main.MainActivity;

import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

/**
 * Result and deep-link handlers. Kinds 0 and 1 both pass the result to a
 * MainActivityResultHandler. Kind 2 handles a buy redirect stored in MainActivity.deeplinkData,
 * and other kinds throw.
 */
public final class ActivityResultLambda extends k implements l {
    public final int kind;
    public final Object activity;

    public ActivityResultLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.activity = obj;
    }

    @Override // h1.s.b.l
    public final Object k(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ActivityResult activityResult = (ActivityResult) obj;
                j.e(activityResult, "activityResult");
                ((MainActivityResultHandler) this.activity).handleActivityResult(activityResult);
            } else if (i == 2) {
                j.e((ActivityResult) obj, "it");
                MainActivity mainActivity = (MainActivity) this.activity;
                String str = mainActivity.deeplinkData;
                // With no pending deep-link data, the result is ignored.
                if (str != null) {
                    BuyViewModel buyViewModel = mainActivity.buyViewModel;
                    if (buyViewModel != null) {
                        j.e(str, "uri");
                        List parts;
                        d<String, PaymentStatus> redirectResult;
                        // The redirect carries the transaction id and the status after their query keys
                        if (h1.x.f.D(str, "exampleapp://home", false, 2) && (parts = h1.x.f.z(str, new String[]{"transactionId=", "&transactionStatus="}, false, 0, 6)).size() > 2) {
                            String transactionId = (String) parts.get(1);
                            String status = (String) parts.get(2);
                            PaymentStatus parsedStatus;
                            if (status != null) {
                                // Uppercasing with Locale.US keeps valueOf independent of the
                                // device locale. A status that names no PaymentStatus constant
                                // throws IllegalArgumentException.
                                parsedStatus = PaymentStatus.valueOf(status.toUpperCase(Locale.US));
                            } else {
                                parsedStatus = null;
                            }
                            redirectResult = new d<>(transactionId, parsedStatus);
                        } else {
                            redirectResult = new d<>(null, null);
                        }
                        String str2 = redirectResult.d;
                        PaymentStatus paymentStatus = redirectResult.e;
                        if (paymentStatus != null) {
                            // The branches go by ordinal: 0 to 2 count as pending, 3 as complete
                            // and 4 as error. Reordering PaymentStatus constants changes this
                            // mapping, and an ordinal above 4 throws NoWhenBranchMatchedException.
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
                        if (paymentStatus != null) {
                            int ordinal2 = paymentStatus.ordinal();
                            // The same ordinal grouping picks the toast. On completion, every
                            // fragment in the support fragment manager that implements
                            // ValidationListener is asked to revalidate.
                            if (ordinal2 != 0 && ordinal2 != 1 && ordinal2 != 2) {
                                if (ordinal2 == 3) {
                                    MainActivity mainActivity2 = (MainActivity) this.activity;
                                    String string = mainActivity2.getString(R.string.buy_success_toast);
                                    j.d(string, "getString(R.string.buy_success_toast)");
                                    ViewExtensionsKt.showToast(mainActivity2, string);
                                    c1.n.b.z fragmentManager = ((MainActivity) this.activity).v0();
                                    j.d(fragmentManager, "supportFragmentManager");
                                    for (Fragment fragment : fragmentManager.M()) {
                                        if (fragment instanceof ValidationListener) {
                                            ((ValidationListener) fragment).revalidate();
                                        }
                                    }
                                } else if (ordinal2 == 4) {
                                    MainActivity mainActivity3 = (MainActivity) this.activity;
                                    String string2 = mainActivity3.getString(R.string.buy_error_toast);
                                    j.d(string2, "getString(R.string.buy_error_toast)");
                                    ViewExtensionsKt.showToast(mainActivity3, string2);
                                }
                            } else {
                                MainActivity mainActivity4 = (MainActivity) this.activity;
                                String string3 = mainActivity4.getString(R.string.buy_pending_toast);
                                j.d(string3, "getString(R.string.buy_pending_toast)");
                                ViewExtensionsKt.showToast(mainActivity4, string3);
                            }
                        }
                        ((MainActivity) this.activity).deeplinkData = null;
                    } else {
                        // buyViewModel must be set whenever a deep link is pending, or this ends
                        // in a throw.
                        j.k("buyViewModel");
                        throw null;
                    }
                }
            } else {
                throw null;
            }
        } else {
            ActivityResult activityResult2 = (ActivityResult) obj;
            j.e(activityResult2, "activityResult");
            ((MainActivityResultHandler) this.activity).handleActivityResult(activityResult2);
        }
        return m.a;
    }
}
