/*
 * Holds typed references to the import-selection screen's views, filled once by bind from an
 * inflated root. bind looks up app_bar_container, migration_import and regular_import in that
 * order. It wraps the two included layouts in their own bindings and keeps the option view as it
 * is. The root must itself be a CoordinatorLayout. A missing view ends the search at once, and the
 * exception names its id.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.InformativeOptionView;
import app.ui.binding.CollapsingHeaderBinding;
import app.ui.binding.HeaderRowBinding;
import io.calvinor.smartwallet.R;

public final class FragmentImportSelectionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingHeaderBinding appBarContainer;

  @NonNull
  public final InformativeOptionView migrationImport;

  @NonNull
  public final HeaderRowBinding regularImport;

  public FragmentImportSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingHeaderBinding appBarContainer,
      @NonNull InformativeOptionView migrationImport, @NonNull HeaderRowBinding regularImport) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.migrationImport = migrationImport;
    this.regularImport = regularImport;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentImportSelectionBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // break missingId skips the return, so the only way out of this block without a binding is
        // the throw below it.
        missingId: {
            id = R.id.app_bar_container;
            View appBarContainerView = rootView.findViewById(id);
            if (appBarContainerView == null) {
                break missingId;
            }
            // app_bar_container is an included layout, so it is wrapped in CollapsingHeaderBinding
            // rather than stored as a plain View.
            CollapsingHeaderBinding appBarContainerViewBinding = CollapsingHeaderBinding.bind(appBarContainerView);
            id = R.id.migration_import;
            InformativeOptionView migrationImportView = rootView.findViewById(id);
            if (migrationImportView == null) {
                break missingId;
            }
            id = R.id.regular_import;
            View regularImportView = rootView.findViewById(id);
            if (regularImportView == null) {
                break missingId;
            }
            HeaderRowBinding regularImportViewBinding = HeaderRowBinding.bind(regularImportView);
            // The cast throws ClassCastException when the root passed to bind is not a
            // CoordinatorLayout.
            return new FragmentImportSelectionBinding((CoordinatorLayout) rootView, appBarContainerViewBinding, migrationImportView, regularImportViewBinding);
        }
        // id still holds the last id looked up, which is the one that came back null. For example,
        // a layout without regular_import reports that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
