package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a list screen's button, RecyclerView and title text under a ConstraintLayout root. The
 * fields are final, so pointing at another view tree needs a new binding.
 */
public final class RecyclerListBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    public RecyclerListBinding3(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.recycler = recycler;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
