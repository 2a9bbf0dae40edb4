package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a FrameLayout. Both dividers are typed as plain View, so no widget-specific methods
 * are available on them without a cast.
 */
public final class FrameDividerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    public FrameDividerBinding(@NonNull FrameLayout rootView, @NonNull TextView titleTextId,
            @NonNull View topDividerId, @NonNull View bottomDividerId) {
        this.root = rootView;
        this.titleText = titleTextId;
        this.topDivider = topDividerId;
        this.bottomDivider = bottomDividerId;
    }

    /** The day text, as the calendar day binder names it. */
    @NonNull
    public TextView getCalendarDayText() {
        return titleText;
    }

    /** The range strip behind the day, as the calendar day binder names it. */
    @NonNull
    public View getContinuousBackgroundView() {
        return topDivider;
    }

    /** The round marker behind the day, as the calendar day binder names it. */
    @NonNull
    public View getRoundBackgroundView() {
        return bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
