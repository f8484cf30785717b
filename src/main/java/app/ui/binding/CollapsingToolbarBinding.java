/*
 * Wraps an inflated app bar layout so callers reach its title block, detail and title text views
 * and toolbar through typed fields instead of repeated lookups. The static bind method finds each
 * required child under a given root and stops at the first one that is absent, then throws. When
 * all are present it builds the binding with the root itself as both the root and the app bar
 * container. getRoot hands back that same root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import io.calvinor.smartwallet.R;

public final class CollapsingToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * appBarContainer is a separate field from rootView, though both are AppBarLayouts. getRoot returns
   * only rootView.
   */
  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final LinearLayout expandedTitle;

  @NonNull
  public final TextView expandedTitleDetail;

  @NonNull
  public final TextView expandedTitleText;

  @NonNull
  public final Toolbar toolbar;

  public CollapsingToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarContainer,
      @NonNull LinearLayout expandedTitle, @NonNull TextView expandedTitleDetail,
      @NonNull TextView expandedTitleText, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.expandedTitle = expandedTitle;
    this.expandedTitleDetail = expandedTitleDetail;
    this.expandedTitleText = expandedTitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Lookups run in a fixed order, so when several views are absent the exception names the first
     * in that order: with expanded_title present but toolbar missing, id last holds R.id.toolbar
     * and the message reports it.
     */
    @NonNull
    public static CollapsingToolbarBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.expanded_title;
            LinearLayout expandedTitleView = rootView.findViewById(id);
            if (expandedTitleView == null) {
                break missingId;
            }
            id = R.id.expanded_title_detail;
            TextView expandedTitleDetailView = rootView.findViewById(id);
            if (expandedTitleDetailView == null) {
                break missingId;
            }
            id = R.id.expanded_title_text;
            TextView expandedTitleTextView = rootView.findViewById(id);
            if (expandedTitleTextView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayoutView = rootView.findViewById(id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // The root is cast to AppBarLayout only after all five lookups succeed, so a root of
            // another type passes the checks and then fails here with a ClassCastException instead
            // of the missing-view exception.
            return new CollapsingToolbarBinding((AppBarLayout) rootView, (AppBarLayout) rootView, expandedTitleView, expandedTitleDetailView, expandedTitleTextView, toolbarView, toolbarLayoutView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
