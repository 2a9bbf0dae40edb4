/*
 * Wraps a layout whose root is itself a TextView, so rootText and getRoot give the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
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
