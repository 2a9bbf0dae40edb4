/*
 * Holds a root ConstraintLayout, a skip Button, a back ImageButton, a ViewPager2 and a TabLayout,
 * each set once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Holding pager and tabLayout together does not connect them; tabs follow pages only once
     * something such as TabLayoutMediator is attached.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * ImageButton extends ImageView, not Button, so skipButton and backButton cannot be swapped in
     * this call.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button skipButton,
            @NonNull ImageButton backButton, @NonNull ViewPager2 pager,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.skipButton = skipButton;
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
