/*
 * Holds a slider screen: a SeekBar, a value text, and a button with its label on each side, all
 * under a ConstraintLayout root. The fields are set once in the constructor and read directly, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SeekBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final TextView rightLabel;

    @NonNull
    public final SeekBar slider;

    @NonNull
    public final TextView valueText;

    /**
     * The left and right button-label pairs have identical types. Swapping the pairs still
     * compiles but mirrors the controls.
     */
    public SeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button leftButtonId,
            @NonNull TextView leftLabelId, @NonNull Button rightButtonId,
            @NonNull TextView rightLabelId, @NonNull SeekBar sliderId,
            @NonNull TextView valueTextId) {
        this.root = rootView;
        this.leftButton = leftButtonId;
        this.leftLabel = leftLabelId;
        this.rightButton = rightButtonId;
        this.rightLabel = rightLabelId;
        this.slider = sliderId;
        this.valueText = valueTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
