/*
 * Holds final references to the twelve views of a calendar screen. These are the root
 * ConstraintLayout, the header icons and texts, a CalendarView, the confirm button, the month and
 * title texts, the footer text and a bottom bar. The class does no lookup or checking of its own.
 * Whoever calls the constructor must pass non-null views taken from one inflated layout. After
 * construction the references never change, so a caller can keep the binding for as long as the
 * views live.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendar.view.CalendarView;

public final class CalendarScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView rightIcon;

    /**
     * The calendar library's view. The binding only hands it out, and any setup of months or day
     * cells is done on this reference by the caller.
     */
    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final ImageView rightButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout bottomBar;

    /**
     * Parameters follow the same order as the field declarations. Several of them share a type
     * (four ImageViews, four TextViews), so swapping two of them still compiles but binds the
     * wrong views.
     */
    public CalendarScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
            @NonNull TextView headerText, @NonNull ImageView rightIcon,
            @NonNull CalendarView calendar, @NonNull Button confirmButton,
            @NonNull TextView monthText, @NonNull ImageView nextIcon,
            @NonNull ImageView rightButton, @NonNull TextView titleText,
            @NonNull TextView footerText, @NonNull ConstraintLayout bottomBar) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.headerText = headerText;
        this.rightIcon = rightIcon;
        this.calendar = calendar;
        this.confirmButton = confirmButton;
        this.monthText = monthText;
        this.nextIcon = nextIcon;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.footerText = footerText;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Callers pass this root to setContentView, or return it from onCreateView, so the wrapped
        // views become the visible screen.
        return rootView;
    }

}
