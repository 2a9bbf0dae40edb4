/*
 * Holds a ConstraintLayout root and three text views for the totals. Instances come only from the
 * public constructor, which stores the given views as they are and looks nothing up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the layout view_history_summary, as HistorySummaryView builds it: the three
 * total values only.
 */
public final class HistorySummaryBinding implements ViewBinding {
    /**
     * This field is public, so callers can read the root directly as a ConstraintLayout even
     * though getRoot returns it as a plain View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView totalDistanceText;

    @NonNull
    public final TextView totalRatingText;

    @NonNull
    public final TextView totalTimeText;

    public HistorySummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView totalDistanceText,
            @NonNull TextView totalRatingText, @NonNull TextView totalTimeText) {
        this.rootView = rootView;
        this.totalDistanceText = totalDistanceText;
        this.totalRatingText = totalRatingText;
        this.totalTimeText = totalTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
