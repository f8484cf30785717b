/*
 * Binds a CoordinatorLayout screen with a toolbar and an included body layout whose own binding
 * comes from InputChipsBinding.bind. The inflate overloads build fragment_exchange_options and
 * pass the root to bind. bind resolves main_view, hands it to the nested bind, then resolves
 * toolbar.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.InputChipsBinding;
import io.calvinor.smartwallet.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Toolbar screen whose body is an included layout, exposed through mainView as an
 * InputChipsBinding. Reach its views through that binding.
 */
public final class FragmentExchangeOptionsBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final InputChipsBinding mainView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentExchangeOptionsBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull InputChipsBinding mainView,
                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExchangeOptionsBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.main_view;
            View mainViewView = rootView.findViewById(id);
            if (mainViewView == null) {
                break missingId;
            }
            // The nested binding is created before toolbar is looked up, so InputChipsBinding.bind
            // runs on the included view even when toolbar then turns out to be missing.
            InputChipsBinding mainViewViewBinding = InputChipsBinding.bind(mainViewView);
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            // Casting the root to CoordinatorLayout throws ClassCastException if the layout's root
            // is another type.
            return new FragmentExchangeOptionsBinding((CoordinatorLayout) rootView, mainViewViewBinding, toolbarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the new root gets no layout parameters from a container and is
     * not attached.
     */
    @NonNull
    public static FragmentExchangeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExchangeOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false here so that inflate returns the new root rather than parent. addView
        // below attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_exchange_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
