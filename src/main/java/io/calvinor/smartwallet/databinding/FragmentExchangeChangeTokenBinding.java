/*
 * Gives typed access to the toolbar and the token RecyclerView of the
 * fragment_exchange_change_token layout. inflate builds the layout and delegates to bind, which
 * resolves both children and requires the root to be a LinearLayout.
 */
package io.calvinor.smartwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.R;

/**
 * Binding for fragment_exchange_change_token: a toolbar over the list of tokens to exchange.
 */
public final class FragmentExchangeChangeTokenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView tokenList;

    public FragmentExchangeChangeTokenBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
                                              @NonNull RecyclerView tokenList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tokenList = tokenList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload, so callers always pass a parent and an attach flag,
     * and with the flag true the parent must be non-null. The inflater is told not to attach so
     * that it returns the new root, which bind needs; addView attaches it afterwards.
     */
    @NonNull
    public static FragmentExchangeChangeTokenBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_exchange_change_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExchangeChangeTokenBinding bind(@NonNull View rootView) {
        int id;
        // toolbar is checked before token_list. A failed check breaks to the throw with id still
        // set to the id that was missing.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.token_list;
            RecyclerView tokenList = rootView.findViewById(id);
            if (tokenList == null) {
                break missingId;
            }
            return new FragmentExchangeChangeTokenBinding((LinearLayout) rootView, toolbar, tokenList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
