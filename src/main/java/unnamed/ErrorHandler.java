package unnamed;

import app.util.viewmodel.BaseViewModel;
import app.util.ViewExtensionsKt;

public final class ErrorHandler extends h1.s.c.k implements h1.s.b.l {
    public final Object target;
    public final int id;

    /**
     * Ids 0 to 4 all pass the error to handleError on the stored view model, so the id only tells
     * instances apart. Construction accepts any id, but k then throws for ids outside that range.
     */
    public ErrorHandler(int i, Object obj) {
        super(1);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.id) {
            case 0: {
                Throwable error = (Throwable) obj;
                h1.s.c.j.e(error, "it");
                ViewExtensionsKt.handleError((BaseViewModel) this.target, error);
                return h1.m.a;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                h1.s.c.j.e(error, "it");
                ViewExtensionsKt.handleError((BaseViewModel) this.target, error);
                return h1.m.a;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                h1.s.c.j.e(error, "it");
                ViewExtensionsKt.handleError((BaseViewModel) this.target, error);
                return h1.m.a;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                h1.s.c.j.e(error, "it");
                ViewExtensionsKt.handleError((BaseViewModel) this.target, error);
                return h1.m.a;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                h1.s.c.j.e(error, "it");
                ViewExtensionsKt.handleError((BaseViewModel) this.target, error);
                return h1.m.a;
            }
            default:
                throw null;
        }
    }
}
