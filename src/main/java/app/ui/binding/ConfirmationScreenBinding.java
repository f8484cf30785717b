package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SectionConfirmationView;

/**
 * Confirmation screen with five SectionConfirmationView rows, a title text and a collapsing header
 * included as headerBinding, rooted at a CoordinatorLayout.
 */
public final class ConfirmationScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SectionConfirmationView firstSection;

    @NonNull
    public final CollapsingTitleBinding headerBinding;

    @NonNull
    public final SectionConfirmationView secondSection;

    @NonNull
    public final SectionConfirmationView thirdSection;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SectionConfirmationView fourthSection;

    @NonNull
    public final SectionConfirmationView fifthSection;

    /**
     * Fields are named by position. senderSection becomes firstSection, signerSection becomes
     * secondSection, transactionSection becomes thirdSection, cashTransferSection becomes
     * fourthSection and bigMapTransferSection becomes fifthSection. Swapping arguments silently
     * swaps the rows.
     */
    public ConfirmationScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull SectionConfirmationView senderSection,
            @NonNull CollapsingTitleBinding confirmationTitleBinding,
            @NonNull SectionConfirmationView signerSection,
            @NonNull SectionConfirmationView transactionSection,
            @NonNull TextView detailsTitleText,
            @NonNull TextView bigMapAddressText,
            @NonNull SectionConfirmationView cashTransferSection,
            @NonNull SectionConfirmationView bigMapTransferSection
    ) {
        this.rootView = rootView;
        this.firstSection = senderSection;
        this.headerBinding = confirmationTitleBinding;
        this.secondSection = signerSection;
        this.thirdSection = transactionSection;
        this.titleText = bigMapAddressText;
        this.fourthSection = cashTransferSection;
        this.fifthSection = bigMapTransferSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
