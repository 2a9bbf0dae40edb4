package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import l5.a_2;

/**
 * The layout's root is itself a TextView, so rootText is also what getRoot returns.
 */
public final class SingleTextBinding implements a_2 {
    @NonNull
    public final TextView rootText;

    public SingleTextBinding(@NonNull TextView rootTextId, @NonNull TextView view) {
        this.rootText = rootTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootText;
    }

}
