/*
 * Holds typed references to the views of a confirmation screen whose root is a CoordinatorLayout.
 * bind() looks the views up in a fixed order, builds a nested ImageHeaderBinding from the app
 * bar's five children, and then constructs the binding; the first view it cannot find ends the
 * search with a NullPointerException naming that view's resource. The scroll view must exist but
 * is not stored, and getRoot() returns the root given to bind().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import io.calvinor.smartwallet.R;
import io.calvinor.smartwallet.ui.custom.SectionConfirmationView;

public final class ConfirmationDetailsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ImageHeaderBinding appBarContainer;
    @NonNull
    public final SectionConfirmationView extraSection;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final MaterialButton actionNext;
    @NonNull
    public final SectionConfirmationView priceImpactSection;
    @NonNull
    public final MaterialButton actionSecondary;

    /**
     * scrollView is required as an argument only; no field keeps it.
     */
    public ConfirmationDetailsBinding(@NonNull CoordinatorLayout rootView0,
                                      @NonNull MaterialButton actionNext,
                                      @NonNull MaterialButton actionSecondary,
                                      @NonNull ImageHeaderBinding appBar,
                                      @NonNull SectionConfirmationView extraSection,
                                      @NonNull TextView infoText,
                                      @NonNull SectionConfirmationView priceImpactSection,
                                      @NonNull NestedScrollView scrollView) {
        this.rootView = rootView0;
        this.appBarContainer = appBar;
        this.extraSection = extraSection;
        this.infoText = infoText;
        this.actionNext = actionNext;
        this.priceImpactSection = priceImpactSection;
        this.actionSecondary = actionSecondary;
    }

    @NonNull
    @Override
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static ConfirmationDetailsBinding bind(@NonNull View rootView0) {
        // id is set before each root-level lookup, so when one of them fails it still names the
        // view that was not found.
        int id = R.id.action_next;
        MaterialButton next = rootView0.findViewById(id);
        if (next != null) {
            id = R.id.action_secondary;
            MaterialButton secondary = rootView0.findViewById(id);
            if (secondary != null) {
                // The assignment inside the call keeps id in step even though this lookup is
                // written inline.
                View appBarContainer = rootView0.findViewById(id = R.id.app_bar_container);
                if (appBarContainer != null) {
                    // The cast throws ClassCastException if app_bar_container is not an
                    // AppBarLayout.
                    AppBarLayout appBarContainer0 = (AppBarLayout) appBarContainer;
                    // views inside the app bar are reported through the app bar's own resources
                    int appBarId = R.id.expanded_title;
                    // These lookups search only the app bar's subtree and record their IDs in
                    // appBarId, leaving id at the app bar's own ID.
                    TextView expandedTitle = appBarContainer.findViewById(appBarId);
                    if (expandedTitle != null) {
                        appBarId = R.id.ic_warning;
                        ImageView icWarning = appBarContainer.findViewById(appBarId);
                        if (icWarning != null) {
                            appBarId = R.id.toolbar;
                            Toolbar toolbar = appBarContainer.findViewById(appBarId);
                            if (toolbar != null) {
                                appBarId = R.id.toolbar_layout;
                                CollapsingToolbarLayout toolbarLayout = appBarContainer.findViewById(appBarId);
                                // The scrim is looked up only once the toolbar layout is found, so
                                // appBarId names the first missing view.
                                View scrim = toolbarLayout == null ? null
                                        : appBarContainer.findViewById(appBarId = R.id.scrim);
                                if (scrim != null) {
                                    // The same AppBarLayout fills the first two arguments of the
                                    // nested binding.
                                    ImageHeaderBinding appBar = new ImageHeaderBinding(appBarContainer0,
                                            appBarContainer0, expandedTitle, icWarning, toolbar, toolbarLayout, scrim);
                                    id = R.id.extra_section;
                                    SectionConfirmationView extraSection = rootView0.findViewById(id);
                                    if (extraSection != null) {
                                        id = R.id.info;
                                        TextView info = rootView0.findViewById(id);
                                        if (info != null) {
                                            id = R.id.price_impact_section;
                                            SectionConfirmationView priceImpactSection = rootView0.findViewById(id);
                                            if (priceImpactSection != null) {
                                                id = R.id.scroll_view;
                                                NestedScrollView scrollView = rootView0.findViewById(id);
                                                if (scrollView != null) {
                                                    // The root is cast to CoordinatorLayout only here,
                                                    // after every lookup has succeeded, so a root of
                                                    // another type fails with ClassCastException instead
                                                    // of a missing-view error.
                                                    return new ConfirmationDetailsBinding(
                                                            (CoordinatorLayout) rootView0,
                                                            next, secondary, appBar, extraSection, info,
                                                            priceImpactSection, scrollView);
                                                }
                                            }
                                        }
                                    }
                                    // Reached only with a complete app bar; id then names the
                                    // first of extra_section, info, price_impact_section and
                                    // scroll_view that was not found, e.g. R.id.info when
                                    // extra_section exists but info does not.
                                    String resourceName = rootView0.getResources().getResourceName(id);
                                    String missingId = "Missing required view with ID: ".concat(resourceName);
                                    throw new NullPointerException(missingId);
                                }
                            }
                        }
                    }
                    // Reached when one of the app bar's five children is missing. appBarId names
                    // it.
                    String resourceName = appBarContainer.getResources().getResourceName(appBarId);
                    String missingId = "Missing required view with ID: ".concat(resourceName);
                    throw new NullPointerException(missingId);
                }
            }
        }
        // Reached when action_next, action_secondary or app_bar_container is missing; for example,
        // with action_next present but action_secondary absent, id still holds
        // R.id.action_secondary.
        String resourceName = rootView0.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
