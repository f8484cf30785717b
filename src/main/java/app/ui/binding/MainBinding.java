package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's root, content container, bottom navigation and pager.
 */
public final class MainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final BottomNavigationView navigationView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The third and fourth arguments are both FrameLayouts. Only the fourth is stored, as
     * contentContainer, and a swap still compiles.
     */
    public MainBinding(@NonNull FrameLayout rootView0,
                       @NonNull BottomNavigationView navigationView,
                       @NonNull FrameLayout contentSection,
                       @NonNull FrameLayout contentContainer,
                       @NonNull ViewPager2 viewPager) {
        this.rootView = rootView0;
        this.navigationView = navigationView;
        this.contentContainer = contentContainer;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
