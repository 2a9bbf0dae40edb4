/*
 * Binds a business calendar row layout to typed fields: a ConstraintLayout root with a chevron
 * ImageView and two TextViews. The inflate overloads inflate the row and pass its root to bind.
 * bind resolves chevron, tripSubTitle and tripTitle in that order. It returns a binding holding
 * all three or throws an exception naming the first id that was not found.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/view_business_calendar_item.xml. */
public final class ViewBusinessCalendarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * The subtitle is looked up before the title, so when both are missing the error names
   * tripSubTitle.
   */
  @NonNull
  public final TextView tripSubTitle;

  @NonNull
  public final TextView tripTitle;

  public ViewBusinessCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron,
      @NonNull TextView tripSubTitle,
      @NonNull TextView tripTitle) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.tripSubTitle = tripSubTitle;
    this.tripTitle = tripTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusinessCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent argument only sets the root's layout
    // params, and the add below does the attaching.
    View root = inflater.inflate(R.layout.view_business_calendar_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusinessCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block, leaving id set to that view's
    // id for the error message.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.tripSubTitle;
      TextView tripSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripSubTitle == null) {
        break missingId;
      }

      id = R.id.tripTitle;
      TextView tripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripTitle == null) {
        break missingId;
      }

      // The constructor takes chevron, tripSubTitle and tripTitle in this order. The two TextViews
      // share a type, so swapping them would compile but show the texts in the wrong places.
      return new ViewBusinessCalendarItemBinding((ConstraintLayout) rootView, chevron, tripSubTitle, tripTitle);
    }
    // For example, a row lacking only tripTitle leads here with id equal to R.id.tripTitle, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
