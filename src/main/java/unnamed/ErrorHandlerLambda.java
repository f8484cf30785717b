package unnamed;

import app.util.ViewExtensionsKt;
import app.send.amount.RecipientFragment;

import h1.m;
import h1.s.c.j;
import h1.s.c.k;

/**
 * Error callback for RecipientFragment. Kinds 0 and 1 both show the received Throwable, and other
 * kinds throw. The argument must be a Throwable, or the cast fails.
 */
public final class ErrorHandlerLambda extends k implements h1.s.b.l {
    public final int kind;
    public final Object fragment;

    public ErrorHandlerLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.fragment = obj;
    }

    @Override // h1.s.b.l
    public final Object k(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Throwable th = (Throwable) obj;
                j.e(th, "it");
                ViewExtensionsKt.showError((RecipientFragment) this.fragment, th);
            } else {
                throw null;
            }
        } else {
            Throwable th2 = (Throwable) obj;
            j.e(th2, "it");
            ViewExtensionsKt.showError((RecipientFragment) this.fragment, th2);
        }
        return m.a;
    }
}
