/*
 * Wraps an inflated account row whose root is a ConstraintLayout. bind() confirms that the row
 * holds a description text, a title text, a chevron image and an icon image, in that order, before
 * wrapping it. Only the root is stored, so code that needs a child must find it again from
 * getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBindings;

public final class AccountRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public AccountRowBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the labelled block is left by a break it still
        // holds the id that was not found, and the throw below can name it.
        int id;
        missingId: {
            // the child views are only required to be present, they are not kept
            id = R.id.accountDescriptionTv;
            // findChildViewById searches the views below rootView, not rootView itself. It returns
            // null when nothing below matches the id.
            TextView accountDescriptionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.accountDescriptionTv);
            if (accountDescriptionTv == null) {
                break missingId;
            }

            id = R.id.accountTitleTv;
            TextView accountTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.accountTitleTv);
            if (accountTitleTv == null) {
                break missingId;
            }

            id = R.id.chevron;
            ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chevron);
            if (chevron == null) {
                break missingId;
            }

            // The icon id comes from a library's R class rather than the app's own, so the layout
            // must give its icon that shared id for this check to pass.
            id = com.appsflyer.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.icon);
            if (icon == null) {
                break missingId;
            }

            // Only reached when all four lookups found a view. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new AccountRowBinding((ConstraintLayout) rootView);
        }
        // getResourceName turns the int id into a readable name of the form package:type/entry, so
        // the message says which child was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
