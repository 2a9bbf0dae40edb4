/*
 * Holds a root ConstraintLayout, a back ImageButton, a ViewPager2 and a TabLayout, all fixed at
 * construction; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class PagerTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ViewPager2 pager;

    /**
     * pager and tabLayout are only held side by side; linking tabs to pages, for instance with
     * TabLayoutMediator, is not done here.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Each parameter has a distinct type, so a misordered call does not compile.
     */
    public PagerTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
            @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
