/*
 * Inflates or binds a layout made of a title text and a RecyclerView under a ConstraintLayout.
 * Both inflate overloads end in bind, which finds the two children by id and throws, naming the
 * first missing one. Code that inflated the view elsewhere can call bind on it directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.express.traficar.R;

public final class TextRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemList;

    public TextRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextId,
            @NonNull RecyclerView itemListId) {
        this.root = rootView;
        this.titleText = titleTextId;
        this.itemList = itemListId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's XML layout attributes are not turned into layout
        // params until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. That way the inflater returns the new root
        // rather than the parent, and still builds layout params from parent when one is given;
        // addView then attaches the root.
        View root = inflater.inflate(R.layout.fragment_purchased_packages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRecyclerBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so the error message names the view that was missing.
        int id;
        missingId: {
            // The title is checked first. If both views are missing, the error names the title's
            // id.
            id = R.id.purchasedPackagesInfoTv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.purchasedPackagesList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new TextRecyclerBinding((ConstraintLayout) rootView, titleText, itemList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
