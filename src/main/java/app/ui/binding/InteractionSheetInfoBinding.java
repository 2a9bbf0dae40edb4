/*
 * Inflates a title-and-subtitle sheet item and binds its two text views. The two-argument inflate
 * does the inflation and the lookups itself and throws a NullPointerException with the resource
 * name of the first missing view. The three-argument form delegates to it and attaches the result
 * afterwards.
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

public final class InteractionSheetInfoBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public InteractionSheetInfoBinding(@NonNull ConstraintLayout root,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.root = root;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static InteractionSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Passing false lets parent supply layout params without attaching, so the returned view is
    // the layout's own root and can be cast below.
    View root = inflater.inflate(R.layout.item_interaction_sheet_info, parent, false);
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.subtitle);
      if (subtitleText == null) {
        break missingId;
      }

      // The title ID is read from a different R class than the subtitle ID; the lookup succeeds
      // only if the inflated layout uses that same ID.
      id = com.appsflyer.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, com.appsflyer.R.id.title);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new InteractionSheetInfoBinding((ConstraintLayout) root, subtitleText, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InteractionSheetInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation and lookup happen before attaching, so a missing view throws before anything is
    // added to parent.
    InteractionSheetInfoBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
