/*
 * Holds a ConstraintLayout root and three SectionConfirmationView references. Instances come only
 * from the constructor, which stores the three sections in argument order (first to fromSection,
 * second to toSection, third to feeSection) without any ID lookup or null check.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SectionConfirmationView;

public final class ConfirmationSectionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SectionConfirmationView fromSection;

    @NonNull
    public final SectionConfirmationView toSection;

    @NonNull
    public final SectionConfirmationView feeSection;

    /**
     * All three section parameters share one type, so passing them in the wrong order compiles and
     * silently swaps the from, to and fee sections.
     */
    public ConfirmationSectionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SectionConfirmationView firstSection,
            @NonNull SectionConfirmationView secondSection,
            @NonNull SectionConfirmationView thirdSection
    ) {
        this.rootView = rootView;
        this.fromSection = firstSection;
        this.toSection = secondSection;
        this.feeSection = thirdSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
