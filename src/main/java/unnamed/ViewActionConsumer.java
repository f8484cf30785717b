/*
 * Click handlers for the migration warning dialog, with the MigrationWarningFragment as owner. Id
 * 0 dismisses the dialog and starts migration. Ids 1 and 2 flip the dialog's ViewSwitcher forward
 * and back while showing or hiding the icon. Ids 3 and 4 close the dialog, and id 4 also tells the
 * listener. Any other id throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import app.migration.MigrationWarningFragment;
import app.util.ViewExtensionsKt;

import io.calvinor.smartwallet.R;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ViewActionConsumer<T> implements Consumer {
    public final int $id;
    public final Object owner;

    public ViewActionConsumer(int i, Object obj) {
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.$id) {
            case 0:
                View view = (View) obj;
                ((MigrationWarningFragment) this.owner).dismiss();
                MigrationWarningFragment.WarningListener warningListener = ((MigrationWarningFragment) this.owner).listener;
                if (warningListener != null) {
                    warningListener.onMigrate();
                    return;
                }
                return;
            case 1:
                View view2 = (View) obj;
                // Showing the icon with the next child, and hiding it with the previous one, keeps
                // ids 1 and 2 a matching pair.
                ViewExtensionsKt.showView((ImageView) ((MigrationWarningFragment) this.owner).requireView().findViewById(R.id.icon));
                ((ViewSwitcher) ((MigrationWarningFragment) this.owner).requireView().findViewById(R.id.switcher)).showNext();
                return;
            case 2:
                View view3 = (View) obj;
                ViewExtensionsKt.hideView((ImageView) ((MigrationWarningFragment) this.owner).requireView().findViewById(R.id.icon));
                ((ViewSwitcher) ((MigrationWarningFragment) this.owner).requireView().findViewById(R.id.switcher)).showPrevious();
                return;
            case 3:
                View view4 = (View) obj;
                // A null dialogViewModel throws a NullPointerException here, before the dialog is
                // dismissed.
                Objects.requireNonNull(((MigrationWarningFragment) this.owner).dialogViewModel);
                ((MigrationWarningFragment) this.owner).dismiss();
                return;
            case 4:
                View view5 = (View) obj;
                Objects.requireNonNull(((MigrationWarningFragment) this.owner).dialogViewModel);
                MigrationWarningFragment.WarningListener warningListener2 = ((MigrationWarningFragment) this.owner).listener;
                if (warningListener2 != null) {
                    // Here the listener is told before dismiss, unlike in id 0.
                    warningListener2.onDismiss();
                }
                ((MigrationWarningFragment) this.owner).dismiss();
                return;
            default:
                throw null;
        }
    }
}
