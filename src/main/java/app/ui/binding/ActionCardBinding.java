/*
 * Holds direct references to the views of one card: a title, two button-and-label pairs, a status
 * text and an icon, all under a ConstraintLayout root. It is built once through the constructor,
 * and screen code then reads the public final fields instead of looking views up by id. getRoot
 * hands the root to code that only knows the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView icon;

    public ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextId,
            @NonNull Button firstButtonId, @NonNull TextView firstLabelId,
            @NonNull TextView secondLabelId, @NonNull Button secondButtonId,
            @NonNull TextView statusTextId, @NonNull ImageView iconId) {
        this.root = rootView;
        this.titleText = titleTextId;
        this.firstButton = firstButtonId;
        this.firstLabel = firstLabelId;
        this.secondLabel = secondLabelId;
        this.secondButton = secondButtonId;
        this.statusText = statusTextId;
        this.icon = iconId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The same root instance comes back on every call, so every caller that attaches or
        // measures it works on one view.
        return root;
    }

}
