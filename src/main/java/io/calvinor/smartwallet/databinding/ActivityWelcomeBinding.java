/*
 * Binds the welcome layout. bind looks up eleven children of the root ConstraintLayout by id in a
 * fixed order and stops at the first missing one, naming it in a NullPointerException. Otherwise
 * it hands the root and all views to the constructor by position. The constructor keeps ten of the
 * looked-up views and stores the root twice, as rootView and as welcomeContainer. The
 * container_fragment view, passed as footerSection, is dropped. The view found at R.id.logo_words
 * arrives as the ellipse parameter and is stored as logoWords.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import io.calvinor.smartwallet.R;

/**
 * Holds an operation screen's three buttons, two guidelines, frame, title, icon and header.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView; bind does not look it up separately.
     */
    @NonNull
    public final ConstraintLayout welcomeContainer;

    /**
     * Filled from the ellipse parameter, which bind supplies with the view found at
     * R.id.logo_words.
     */
    @NonNull
    public final ImageView logoWords;
    @NonNull
    public final MaterialButton actionCreate;
    @NonNull
    public final MaterialButton actionImport;
    @NonNull
    public final MaterialButton actionLogin;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guidelineUp;
    @NonNull
    public final FrameLayout launcherBackground;
    @NonNull
    public final TextView launcherTezosWordmark;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout logoLayout;

    /**
     * Long runs of same-typed arguments (three buttons, two FrameLayouts, two guidelines, two
     * ImageViews) are matched only by position. The fifth argument (footerSection) and ellipse are
     * not kept. launcherBackground is the eighth argument and logoImage the tenth.
     */
    public ActivityWelcomeBinding(@NonNull ConstraintLayout rootView0,
                            @NonNull MaterialButton actionCreate,
                            @NonNull MaterialButton actionImport,
                            @NonNull MaterialButton actionLogin,
                            @NonNull FrameLayout footerSection,
                            @NonNull Guideline guideline,
                            @NonNull Guideline guidelineUp,
                            @NonNull FrameLayout launcherBackground,
                            @NonNull TextView launcherTezosWordmark,
                            @NonNull ImageView logoImage,
                            @NonNull ImageView ellipse,
                            @NonNull ConstraintLayout logoLayout) {
        this.rootView = rootView0;
        // Storing the root a second time means bind needs no separate container lookup.
        this.welcomeContainer = rootView0;
        this.logoWords = ellipse;
        this.actionCreate = actionCreate;
        this.actionImport = actionImport;
        this.actionLogin = actionLogin;
        this.guideline = guideline;
        this.guidelineUp = guidelineUp;
        this.launcherBackground = launcherBackground;
        this.launcherTezosWordmark = launcherTezosWordmark;
        this.logoImage = logoImage;
        this.logoLayout = logoLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A break jumps past the return to the throw after the block; the block always ends in a
        // return otherwise.
        missingId: {
            id = R.id.action_create;
            MaterialButton actionCreateView = rootView.findViewById(id);
            if (actionCreateView == null) {
                break missingId;
            }
            id = R.id.action_import;
            MaterialButton actionImportView = rootView.findViewById(id);
            if (actionImportView == null) {
                break missingId;
            }
            id = R.id.action_login;
            MaterialButton actionLoginView = rootView.findViewById(id);
            if (actionLoginView == null) {
                break missingId;
            }
            // This view is checked only for presence: it goes in as footerSection, which the
            // constructor drops, yet a layout without it still fails bind.
            id = R.id.container_fragment;
            FrameLayout containerFragmentView = rootView.findViewById(id);
            if (containerFragmentView == null) {
                break missingId;
            }
            id = R.id.guideline;
            Guideline guidelineView = rootView.findViewById(id);
            if (guidelineView == null) {
                break missingId;
            }
            id = R.id.guideline_up;
            Guideline guidelineUpView = rootView.findViewById(id);
            if (guidelineUpView == null) {
                break missingId;
            }
            id = R.id.launcher_background;
            FrameLayout launcherBackgroundView = rootView.findViewById(id);
            if (launcherBackgroundView == null) {
                break missingId;
            }
            id = R.id.launcher_tezos_wordmark;
            TextView launcherTezosWordmarkView = rootView.findViewById(id);
            if (launcherTezosWordmarkView == null) {
                break missingId;
            }
            // logo_image is found just before logo_words and passed tenth, ahead of it; both are
            // ImageViews, so only this order keeps them apart.
            id = R.id.logo_image;
            ImageView logoImageView = rootView.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }
            id = R.id.logo_words;
            ImageView logoWordsView = rootView.findViewById(id);
            if (logoWordsView == null) {
                break missingId;
            }
            id = R.id.logo_layout;
            // logo_layout is the last lookup, so a missing one is reported only after all ten
            // earlier views were found.
            ConstraintLayout logoLayoutView = rootView.findViewById(id);
            if (logoLayoutView == null) {
                break missingId;
            }
            // The root is cast without a check, so a root of another type throws
            // ClassCastException here, after every lookup has passed.
            return new ActivityWelcomeBinding((ConstraintLayout) rootView, actionCreateView, actionImportView, actionLoginView, containerFragmentView, guidelineView, guidelineUpView, launcherBackgroundView, launcherTezosWordmarkView, logoImageView, logoWordsView, logoLayoutView);
        }
        // This line is reached only through a break; getResourceName turns the failed id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
