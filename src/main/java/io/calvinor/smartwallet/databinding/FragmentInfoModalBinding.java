/*
 * Gives typed access to a ConstraintLayout screen built from fragment_info_modal, with a toolbar,
 * two text views and two buttons. The inflate overloads create the layout and hand the root to
 * bind. bind resolves each child by id in a fixed order and throws naming the first one missing,
 * and it calls the constructor only after all five are found. None of the views get text,
 * listeners or state here, so all of that is left to the caller.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import io.calvinor.smartwallet.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * Toolbar layout with title and subtitle text and two action buttons, rooted in a
 * ConstraintLayout.
 */
public final class FragmentInfoModalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionContinue;

  @NonNull
  public final MaterialButton actionOut;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView detailHighlight;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so it is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  public FragmentInfoModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionContinue, @NonNull MaterialButton actionOut,
      @NonNull TextView detail, @NonNull TextView detailHighlight, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionContinue = actionContinue;
    this.actionOut = actionOut;
    this.detail = detail;
    this.detailHighlight = detailHighlight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Lookup order is action_continue, action_out, detail, detail_highlight, toolbar. The root
     * must be a ConstraintLayout for the cast before construction to succeed.
     */
    @NonNull
    public static FragmentInfoModalBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.action_continue;
            MaterialButton actionContinueView = rootView.findViewById(id);
            // break leaves the labeled block with id still equal to R.id.action_continue, so the
            // thrown message names that id.
            if (actionContinueView == null) {
                break missingId;
            }
            id = R.id.action_out;
            MaterialButton actionOutView = rootView.findViewById(id);
            if (actionOutView == null) {
                break missingId;
            }
            id = R.id.detail;
            TextView detailView = rootView.findViewById(id);
            if (detailView == null) {
                break missingId;
            }
            id = R.id.detail_highlight;
            TextView detailHighlightView = rootView.findViewById(id);
            if (detailHighlightView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            return new FragmentInfoModalBinding((ConstraintLayout) rootView, actionContinueView, actionOutView, detailView, detailHighlightView, toolbarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the caller adds getRoot
     * to a container later.
     */
    @NonNull
    public static FragmentInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so that inflate returns the new root, not parent, since bind needs that
        // root. addView below does the attaching when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_info_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
