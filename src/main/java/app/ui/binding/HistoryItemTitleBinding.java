/*
 * Inflates the item_history_title layout and wraps its root ConstraintLayout and one TextView. The
 * two-argument inflate does the lookup and fails with the missing id's resource name; the
 * three-argument form calls it, then attaches the root if asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  public HistoryItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and may be null; the result
    // is the layout's own root, which must be a ConstraintLayout for the cast below.
    View root = inflater.inflate(R.layout.item_history_title, parent, false);
    int id;
    // A failed lookup breaks out of the labeled block to the shared throw, with id still holding
    // the id that was sought.
    missingId: {
      id = R.id.historyItemTitleTv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new HistoryItemTitleBinding((ConstraintLayout) root, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HistoryItemTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    HistoryItemTitleBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
