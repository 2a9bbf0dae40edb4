/*
 * Pairs a LinearLayout root with its one required TextView, month; inflate builds the tree, and
 * bind finds month by id or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * Holds the views of R.layout.view_trip_month: the month header row of the business trip list.
 */
public final class TripMonthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView month;

  public TripMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView month) {
    this.rootView = rootView;
    this.month = month;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TripMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled after inflation, so the same bind runs either way; a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_trip_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripMonthBinding bind(@NonNull View rootView) {
    TextView month = ViewBindings.findChildViewById(rootView, R.id.month);
    if (month == null) {
      // The resource name is looked up only when month is missing, and it goes into the exception
      // message.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.month));
    }
    return new TripMonthBinding((LinearLayout) rootView, month);
  }
}
