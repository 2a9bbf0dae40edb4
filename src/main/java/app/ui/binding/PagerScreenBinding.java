/*
 * Holds a CoordinatorLayout root with a ConstraintLayout content area, a ViewPager2 and a button.
 * The constructor stores the views as given, and getRoot() returns the coordinator root, not the
 * content layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout content;

    /**
     * The ViewPager2 needs an adapter from the caller before it shows any pages.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * The parameter order (content, pager, button) differs from the field order. Callers must
     * follow this signature.
     */
    public PagerScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout content, @NonNull ViewPager2 pager, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
        this.content = content;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
