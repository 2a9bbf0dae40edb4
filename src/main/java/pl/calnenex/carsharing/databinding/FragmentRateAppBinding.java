/*
 * Binds the fragment_rate_app layout. In it, carModel, date, destination, price and loader are
 * views wrapped in nested binding classes, while the rest are plain or custom views. bind looks up
 * each id under the root and wraps each such view right after finding it. It stops at the first id
 * with no view and throws an exception that names it. On success the root is cast to
 * ConstraintLayout and passed with the found views and nested bindings to the constructor, so
 * callers reach the wrapped children through the nested binding fields.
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
import app.ui.binding.DualProgressBinding;
import app.ui.binding.TwoLabelBinding;
import pl.calnenex.carsharing.util.views.rateAppOption.RateAppOptionView;
import pl.express.traficar.R;

/** View binding for layout/fragment_rate_app.xml. */
public final class FragmentRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the child with id carModel, not the view itself; date,
   * destination and price follow the same scheme.
   */
  @NonNull
  public final TwoLabelBinding carModel;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TwoLabelBinding date;

  @NonNull
  public final TwoLabelBinding destination;

  /**
   * Nested DualProgressBinding built from the child with id loader.
   */
  @NonNull
  public final DualProgressBinding loader;

  @NonNull
  public final TwoLabelBinding price;

  /**
   * A custom view type: bind casts the child at this id to RateAppOptionView, so any other class
   * there throws ClassCastException.
   */
  @NonNull
  public final RateAppOptionView rateAppNegative;

  @NonNull
  public final RateAppOptionView rateAppPositive;

  @NonNull
  public final TextView rateAppSuggestion;

  public FragmentRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwoLabelBinding carModel,
      @NonNull ImageView closeBtn,
      @NonNull TwoLabelBinding date,
      @NonNull TwoLabelBinding destination,
      @NonNull DualProgressBinding loader,
      @NonNull TwoLabelBinding price,
      @NonNull RateAppOptionView rateAppNegative,
      @NonNull RateAppOptionView rateAppPositive,
      @NonNull TextView rateAppSuggestion) {
    this.rootView = rootView;
    this.carModel = carModel;
    this.closeBtn = closeBtn;
    this.date = date;
    this.destination = destination;
    this.loader = loader;
    this.price = price;
    this.rateAppNegative = rateAppNegative;
    this.rateAppPositive = rateAppPositive;
    this.rateAppSuggestion = rateAppSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_app, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateAppBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, the error can name it.
    int id;
    missingId: {
      id = R.id.carModel;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View carModelView = ViewBindings.findChildViewById(rootView, id);
      if (carModelView == null) {
        break missingId;
      }
      // Any exception from TwoLabelBinding.bind propagates from here, before the remaining ids are
      // checked.
      TwoLabelBinding binding_carModel = TwoLabelBinding.bind(carModelView);

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.date;
      View dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      TwoLabelBinding binding_date = TwoLabelBinding.bind(dateView);

      id = R.id.destination;
      View destinationView = ViewBindings.findChildViewById(rootView, id);
      if (destinationView == null) {
        break missingId;
      }
      TwoLabelBinding binding_destination = TwoLabelBinding.bind(destinationView);

      id = R.id.loader;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      DualProgressBinding binding_loader = DualProgressBinding.bind(loaderView);

      id = R.id.price;
      View priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }
      TwoLabelBinding binding_price = TwoLabelBinding.bind(priceView);

      id = R.id.rateAppNegative;
      RateAppOptionView rateAppNegative = ViewBindings.findChildViewById(rootView, id);
      if (rateAppNegative == null) {
        break missingId;
      }

      id = R.id.rateAppPositive;
      RateAppOptionView rateAppPositive = ViewBindings.findChildViewById(rootView, id);
      if (rateAppPositive == null) {
        break missingId;
      }

      id = R.id.rateAppSuggestion;
      TextView rateAppSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rateAppSuggestion == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Nested bindings are passed in place of the wrapped views, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentRateAppBinding((ConstraintLayout) rootView, binding_carModel, closeBtn, binding_date, binding_destination, binding_loader, binding_price, rateAppNegative, rateAppPositive, rateAppSuggestion);
    }
    // Reached only by break; the resource name of the first missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
