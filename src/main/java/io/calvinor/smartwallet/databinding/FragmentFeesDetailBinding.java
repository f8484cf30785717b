/*
 * Binds a fees confirmation screen: five SectionConfirmationView rows, a fees text and a
 * collapsing header included as appBarContainer. bind looks up eight ids in order, builds the
 * nested CollapsingTitleBinding as soon as its view is found, and throws naming the first id that
 * is absent. It then passes all views to the constructor by position, and the constructor's
 * parameter names differ from the field names.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SectionConfirmationView;
import app.ui.binding.CollapsingTitleBinding;
import io.calvinor.smartwallet.R;

/**
 * Confirmation screen with five SectionConfirmationView rows, a title text and a collapsing header
 * included as appBarContainer, rooted at a CoordinatorLayout.
 */
public final class FragmentFeesDetailBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SectionConfirmationView allocationSection;

    @NonNull
    public final CollapsingTitleBinding appBarContainer;

    @NonNull
    public final SectionConfirmationView bakerSection;

    @NonNull
    public final SectionConfirmationView burnSection;

    /**
     * Set from the fees_info view, which the constructor receives in its bigMapAddressText
     * parameter.
     */
    @NonNull
    public final TextView feesInfo;

    @NonNull
    public final SectionConfirmationView revealSection;

    @NonNull
    public final SectionConfirmationView totalFeesSection;

    /**
     * Fields are named by position. senderSection becomes allocationSection, signerSection becomes
     * bakerSection, transactionSection becomes burnSection, cashTransferSection becomes
     * revealSection and bigMapTransferSection becomes totalFeesSection. Swapping arguments silently
     * swaps the rows.
     */
    public FragmentFeesDetailBinding(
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
        this.allocationSection = senderSection;
        this.appBarContainer = confirmationTitleBinding;
        this.bakerSection = signerSection;
        this.burnSection = transactionSection;
        this.feesInfo = bigMapAddressText;
        this.revealSection = cashTransferSection;
        this.totalFeesSection = bigMapTransferSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * All eight ids, fees_heading included, must resolve or bind throws. The root must also be a
     * CoordinatorLayout for the final cast to succeed.
     */
    @NonNull
    public static FragmentFeesDetailBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.allocation_section;
            SectionConfirmationView allocationSectionView = rootView.findViewById(id);
            if (allocationSectionView == null) {
                break missingId;
            }
            id = R.id.app_bar_container;
            View appBarContainerView = rootView.findViewById(id);
            if (appBarContainerView == null) {
                break missingId;
            }
            // The included header is turned into its own binding as soon as it is found, before
            // the remaining rows are checked.
            CollapsingTitleBinding appBarContainerViewBinding = CollapsingTitleBinding.bind(appBarContainerView);
            id = R.id.baker_section;
            SectionConfirmationView bakerSectionView = rootView.findViewById(id);
            if (bakerSectionView == null) {
                break missingId;
            }
            id = R.id.burn_section;
            SectionConfirmationView burnSectionView = rootView.findViewById(id);
            if (burnSectionView == null) {
                break missingId;
            }
            id = R.id.fees_heading;
            TextView feesHeadingView = rootView.findViewById(id);
            if (feesHeadingView == null) {
                break missingId;
            }
            id = R.id.fees_info;
            TextView feesInfoView = rootView.findViewById(id);
            if (feesInfoView == null) {
                break missingId;
            }
            id = R.id.reveal_section;
            SectionConfirmationView revealSectionView = rootView.findViewById(id);
            if (revealSectionView == null) {
                break missingId;
            }
            id = R.id.total_fees_section;
            SectionConfirmationView totalFeesSectionView = rootView.findViewById(id);
            if (totalFeesSectionView == null) {
                break missingId;
            }
            // Argument order matches the constructor. The seventh argument, bigMapAddressText,
            // receives feesInfoView and becomes feesInfo, while feesHeadingView goes in as
            // detailsTitleText. Reordering either list without the other sends a view to the wrong
            // field with no compile error, because the rows share one type and the two texts share
            // another.
            return new FragmentFeesDetailBinding((CoordinatorLayout) rootView, allocationSectionView, appBarContainerViewBinding, bakerSectionView, burnSectionView, feesHeadingView, feesInfoView, revealSectionView, totalFeesSectionView);
        }
        // id still holds the last id tried, so for a missing burn_section the message names
        // burn_section.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
