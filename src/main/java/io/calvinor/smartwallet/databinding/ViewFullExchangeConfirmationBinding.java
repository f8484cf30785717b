/*
 * Binds the full exchange confirmation layout. bind checks eight ids under the root in a fixed
 * order. It wraps the app-bar and sections containers with their own bind methods as soon as each
 * is found, and builds a LoadingFrameBinding directly from the swap-loading view. The first
 * missing id ends the search in a NullPointerException that names it. The inflate overloads
 * inflate the layout, add it to the parent when asked, then call bind. The constructor keeps six
 * of its nine arguments as fields.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import app.ui.binding.CollapsingHeaderBinding;
import app.ui.binding.DetailSectionsBinding;
import app.ui.binding.LoadingFrameBinding;
import io.calvinor.smartwallet.R;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Scrollable screen with one action button, a collapsing title, detail sections and a loading
 * section, rooted in a CoordinatorLayout.
 */
public final class ViewFullExchangeConfirmationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionNext;

  @NonNull
  public final CollapsingHeaderBinding appBarContainer;

  /**
   * Holds the view passed in as headingView. This class has no separate heading field.
   */
  @NonNull
  public final TextView conversionRate;

  @NonNull
  public final DetailSectionsBinding sectionsContainer;

  /**
   * A nested LoadingFrameBinding. Its rootView and loadingView fields give the loading frame.
   */
  @NonNull
  public final LoadingFrameBinding swapLoading;

  /**
   * coordinatorView, subtitleView and scrollsView are accepted but not stored. So the views found
   * under coordinator, conversion_rate_detail and scroll_view are only checked for presence, not
   * exposed.
   */
  public ViewFullExchangeConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionNext, @NonNull CollapsingHeaderBinding appBarContainer,
      @NonNull CoordinatorLayout coordinatorView, @NonNull TextView headingView,
      @NonNull TextView subtitleView, @NonNull NestedScrollView scrollsView,
      @NonNull DetailSectionsBinding sectionsContainer, @NonNull LoadingFrameBinding swapLoading) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.appBarContainer = appBarContainer;
    this.conversionRate = headingView;
    this.sectionsContainer = sectionsContainer;
    this.swapLoading = swapLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static ViewFullExchangeConfirmationBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // Any null lookup breaks out to the throw below. When several views are missing, the
        // earliest in this order is the one reported.
        missingId: {
            id = R.id.action_next;
            MaterialButton actionNextView = rootView.findViewById(id);
            if (actionNextView == null) {
                break missingId;
            }
            id = R.id.app_bar_container;
            View appBarContainerView = rootView.findViewById(id);
            if (appBarContainerView == null) {
                break missingId;
            }
            // Wrapped right after its own lookup, before the coordinator is searched. So this
            // nested binding is built even when a later id turns out to be missing.
            CollapsingHeaderBinding appBarContainerViewBinding = CollapsingHeaderBinding.bind(appBarContainerView);
            id = R.id.coordinator;
            CoordinatorLayout coordinatorView = rootView.findViewById(id);
            if (coordinatorView == null) {
                break missingId;
            }
            id = R.id.conversion_rate;
            // Stored as conversionRate through the constructor's headingView argument.
            TextView conversionRateView = rootView.findViewById(id);
            if (conversionRateView == null) {
                break missingId;
            }
            id = R.id.conversion_rate_detail;
            TextView conversionRateDetailView = rootView.findViewById(id);
            if (conversionRateDetailView == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollViewView = rootView.findViewById(id);
            if (scrollViewView == null) {
                break missingId;
            }
            id = R.id.sections_container;
            View sectionsContainerView = rootView.findViewById(id);
            if (sectionsContainerView == null) {
                break missingId;
            }
            DetailSectionsBinding sectionsContainerViewBinding = DetailSectionsBinding.bind(sectionsContainerView);
            id = R.id.swap_loading;
            View swapLoadingView = rootView.findViewById(id);
            if (swapLoadingView == null) {
                break missingId;
            }
            // The same view fills both constructor arguments. The casts throw ClassCastException
            // unless the swap_loading view is a FrameLayout.
            LoadingFrameBinding swapLoadingViewBinding = new LoadingFrameBinding((FrameLayout) swapLoadingView, (FrameLayout) swapLoadingView);
            // The cast throws ClassCastException when rootView is not a CoordinatorLayout, even
            // though all eight lookups succeeded.
            return new ViewFullExchangeConfirmationBinding((CoordinatorLayout) rootView, actionNextView, appBarContainerViewBinding, coordinatorView, conversionRateView, conversionRateDetailView, scrollViewView, sectionsContainerViewBinding, swapLoadingViewBinding);
        }
        // id is the first missing one. getResourceName throws Resources.NotFoundException instead
        // when that id has no resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewFullExchangeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from XML are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFullExchangeConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Attaching is done by addView below, so
        // attachToParent true needs a non-null parent. With a parent and false, the parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.view_full_exchange_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing id throws while the view is already in the
        // parent.
        return bind(root);
    }
}
