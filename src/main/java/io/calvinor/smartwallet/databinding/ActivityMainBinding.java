/*
 * Binds the main layout, whose root is a FrameLayout holding a bottom navigation bar, two
 * FrameLayout containers and a ViewPager2. bind finds the four children by id in a fixed order and
 * stops at the first one missing, naming it in a NullPointerException. Otherwise it casts the root
 * and hands all views to the constructor by position.
 */
package io.calvinor.smartwallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import io.calvinor.smartwallet.R;

/**
 * Holds the main screen's root, content container, bottom navigation and pager.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout containerFragment;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final ViewPager2 pager;

    /**
     * The third and fourth arguments are both FrameLayouts, stored as container and
     * containerFragment; a swap still compiles.
     */
    public ActivityMainBinding(@NonNull FrameLayout rootView0,
                       @NonNull BottomNavigationView bottomNavigation,
                       @NonNull FrameLayout contentSection,
                       @NonNull FrameLayout containerFragment,
                       @NonNull ViewPager2 pager) {
        this.rootView = rootView0;
        this.bottomNavigation = bottomNavigation;
        // bind fills this from R.id.container, although the parameter is named differently from
        // the field.
        this.container = contentSection;
        this.containerFragment = containerFragment;
        this.pager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // A break jumps past the return to the throw after the block; falling off the end cannot
        // happen, because the block ends in a return.
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigationView = rootView.findViewById(id);
            if (bottomNavigationView == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout containerView = rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }
            id = R.id.container_fragment;
            FrameLayout containerFragmentView = rootView.findViewById(id);
            if (containerFragmentView == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pagerView = rootView.findViewById(id);
            if (pagerView == null) {
                break missingId;
            }
            // The root is cast without a check, so a root other than FrameLayout throws
            // ClassCastException here, only after all four lookups have succeeded.
            return new ActivityMainBinding((FrameLayout) rootView, bottomNavigationView, containerView, containerFragmentView, pagerView);
        }
        // At this point id still holds the last id tried, which is the one that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
