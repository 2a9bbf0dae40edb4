/*
 * Binds a list layout that has a button, a RecyclerView and two texts. bind() finds the button,
 * the list, the subtitle and the title by id in that order, and throws on the first one that is
 * absent. The RecyclerView is stored under two field names, recycler and services, which refer to
 * the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /** The same view as recycler, under the name callers use. */
    @NonNull
    public final RecyclerView services;

    /**
     * The last parameter becomes subtitle. bind() passes its subtitle lookup in that position, so
     * title and subtitle stay matched to their ids.
     */
    public RecyclerListBinding3(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.recycler = recycler;
        this.title = title;
        // Assigns the titleView argument, which bind() fills from the subtitle id.
        this.subtitle = titleView;
        // Alias only: services and recycler are the same object.
        this.services = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            // findChildViewById is generic, so the result is typed by the variable and needs no
            // explicit cast.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.services;
            // The view found under the services id is the one later stored in both recycler and
            // services.
            RecyclerView services = ViewBindings.findChildViewById(rootView, id);
            if (services == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Argument order is button, list, title, subtitle, matching the constructor's (button,
            // recycler, title, titleView).
            return new RecyclerListBinding3((ConstraintLayout) rootView, button, services, title,
                    subtitle);
        }
        // This local String takes the same name as the block label. Java keeps labels and
        // variables in separate namespaces, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
