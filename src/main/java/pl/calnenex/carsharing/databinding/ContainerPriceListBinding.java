/*
 * Gives typed access to the price list views, which are inflated straight into a caller's parent:
 * the start, road and wait price fields plus an expandable wait section. Unlike a binding that
 * creates its own root, the root returned here is the parent itself, because inflate adds the
 * layout's children directly to it. bind needs eight stored views and one more layout that it only
 * checks for, and it throws on the first of the nine that is missing.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.ExpandableLayout;
import pl.express.traficar.R;

public final class ContainerPriceListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout priceHolder;

  @NonNull
  public final TextView priceRoad24Field;

  @NonNull
  public final TextView priceRoadNowField;

  @NonNull
  public final TextView priceStart24Field;

  @NonNull
  public final TextView priceStartNowField;

  @NonNull
  public final TextView priceWaitDayRentalField;

  @NonNull
  public final ExpandableLayout priceWaitExpandableEl;

  @NonNull
  public final TextView priceWaitMinuteRentalField;

  public ContainerPriceListBinding(@NonNull View rootView,
      @NonNull ConstraintLayout priceHolder,
      @NonNull TextView priceRoad24Field,
      @NonNull TextView priceRoadNowField,
      @NonNull TextView priceStart24Field,
      @NonNull TextView priceStartNowField,
      @NonNull TextView priceWaitDayRentalField,
      @NonNull ExpandableLayout priceWaitExpandableEl,
      @NonNull TextView priceWaitMinuteRentalField) {
    this.rootView = rootView;
    this.priceHolder = priceHolder;
    this.priceRoad24Field = priceRoad24Field;
    this.priceRoadNowField = priceRoadNowField;
    this.priceStart24Field = priceStart24Field;
    this.priceStartNowField = priceStartNowField;
    this.priceWaitDayRentalField = priceWaitDayRentalField;
    this.priceWaitExpandableEl = priceWaitExpandableEl;
    this.priceWaitMinuteRentalField = priceWaitMinuteRentalField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPriceListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since these views can only be added into an existing
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's children to parent and returns parent, so
    // bind is then run on the parent and searches its children for the ids.
    inflater.inflate(R.layout.container_price_list, parent);
    return bind(parent);
  }

  /**
   * rootView must be the view that contains the price views, which is the parent passed to inflate
   * when called from there.
   */
  @NonNull
  public static ContainerPriceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order. When one returns null, control jumps to the error below with
    // id still naming that view.
    missingId: {
      id = R.id.priceHolder;
      ConstraintLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.priceRoad24Field;
      TextView priceRoad24Field = ViewBindings.findChildViewById(rootView, id);
      if (priceRoad24Field == null) {
        break missingId;
      }

      id = R.id.priceRoadNowField;
      TextView priceRoadNowField = ViewBindings.findChildViewById(rootView, id);
      if (priceRoadNowField == null) {
        break missingId;
      }

      id = R.id.priceStart24Field;
      TextView priceStart24Field = ViewBindings.findChildViewById(rootView, id);
      if (priceStart24Field == null) {
        break missingId;
      }

      id = R.id.priceStartNowField;
      TextView priceStartNowField = ViewBindings.findChildViewById(rootView, id);
      if (priceStartNowField == null) {
        break missingId;
      }

      // priceWaitContentLl must exist for bind to succeed, yet no field keeps it, so a layout
      // without it fails here even though nothing reads it.
      id = R.id.priceWaitContentLl;
      LinearLayout check_priceWaitContentLl = ViewBindings.findChildViewById(rootView, id);
      if (check_priceWaitContentLl == null) {
        break missingId;
      }

      id = R.id.priceWaitDayRentalField;
      TextView priceWaitDayRentalField = ViewBindings.findChildViewById(rootView, id);
      if (priceWaitDayRentalField == null) {
        break missingId;
      }

      id = R.id.priceWaitExpandableEl;
      ExpandableLayout priceWaitExpandableEl = ViewBindings.findChildViewById(rootView, id);
      if (priceWaitExpandableEl == null) {
        break missingId;
      }

      id = R.id.priceWaitMinuteRentalField;
      TextView priceWaitMinuteRentalField = ViewBindings.findChildViewById(rootView, id);
      if (priceWaitMinuteRentalField == null) {
        break missingId;
      }

      // The (View) cast cannot fail, so any view type that holds these children can serve as the
      // root.
      return new ContainerPriceListBinding((View) rootView, priceHolder, priceRoad24Field, priceRoadNowField, priceStart24Field, priceStartNowField, priceWaitDayRentalField, priceWaitExpandableEl, priceWaitMinuteRentalField);
    }
    // The exception names only the first missing view, because the block stops at the first failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
