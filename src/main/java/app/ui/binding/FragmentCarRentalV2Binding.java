/*
 * Holds typed references to every view of the rental sheet layout, so callers reach the price
 * texts, the pro-consumer block and the three nested panel bindings without repeated lookups.
 * Instances come only from inflate or bind. inflate creates the view tree from
 * fragment_car_rental_v2 and hands its root to bind. bind finds each required child by ID, wraps
 * the three panel views in their own bindings and then calls the private constructor. A missing
 * view stops bind with a NullPointerException naming that ID. All fields are final, so a binding
 * keeps pointing at the views it found even if the tree is later changed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_car_rental_v2, the rental sheet with its car, scooter and business panels.
 */
public final class FragmentCarRentalV2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * CoordinatorLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout carRentalBottomSheet;

  @NonNull
  public final ProgressBar carRentalLoadingPb;

  @NonNull
  public final LinearLayout detailsView;

  @NonNull
  public final TextView carRentalInitialTimeInfoTextView;

  @NonNull
  public final TextView carRentalActivePackageTv;

  @NonNull
  public final TextView carRentalStartPriceTitle;

  @NonNull
  public final TextView carRentalStartPrice;

  @NonNull
  public final TextView carRentalKmPriceTitle;

  @NonNull
  public final TextView carRentalKmPrice;

  @NonNull
  public final TextView carRentalStopPriceTitleTv;

  @NonNull
  public final TextView carRentalStopPriceTv;

  @NonNull
  public final TextView carRentalHoldPriceTv;

  @NonNull
  public final TextView carRentalPackageDateTitleTv;

  @NonNull
  public final TextView carRentalPackageDateTv;

  @NonNull
  public final ConstraintLayout proConsumerContainer;

  @NonNull
  public final TextView proConsumerTitle;

  @NonNull
  public final ImageView proConsumerBadge;

  @NonNull
  public final TextView proConsumerSubtitle;

  @NonNull
  public final RecyclerView proConsumerServices;

  @NonNull
  public final MaterialButton proConsumerButton;

  /**
   * Binding of the included car panel, built by ViewCarRentalPanelBinding.bind from the view with
   * ID carRentalPanelView; the panel's inner views are reached through this object.
   */
  @NonNull
  public final ViewCarRentalPanelBinding carRentalPanelView;

  /**
   * Nested binding for the scooter panel, built the same way from the view with ID
   * scooterRentalPanelView.
   */
  @NonNull
  public final ViewScooterRentalPanelBinding scooterRentalPanelView;

  /**
   * Nested binding for the business panel; the field name lacks the Panel suffix, but it is built
   * from the view with ID businessRentalView.
   */
  @NonNull
  public final ViewBusinessRentalPanelBinding businessRentalView;

  /**
   * Private, so instances come only from bind; arguments arrive in the same order as the fields,
   * and none is null because bind returns before calling this whenever a lookup fails.
   */
  private FragmentCarRentalV2Binding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout carRentalBottomSheet, @NonNull ProgressBar carRentalLoadingPb, @NonNull LinearLayout detailsView, @NonNull TextView carRentalInitialTimeInfoTextView, @NonNull TextView carRentalActivePackageTv, @NonNull TextView carRentalStartPriceTitle, @NonNull TextView carRentalStartPrice, @NonNull TextView carRentalKmPriceTitle, @NonNull TextView carRentalKmPrice, @NonNull TextView carRentalStopPriceTitleTv, @NonNull TextView carRentalStopPriceTv, @NonNull TextView carRentalHoldPriceTv, @NonNull TextView carRentalPackageDateTitleTv, @NonNull TextView carRentalPackageDateTv, @NonNull ConstraintLayout proConsumerContainer, @NonNull TextView proConsumerTitle, @NonNull ImageView proConsumerBadge, @NonNull TextView proConsumerSubtitle, @NonNull RecyclerView proConsumerServices, @NonNull MaterialButton proConsumerButton, @NonNull ViewCarRentalPanelBinding carRentalPanelView, @NonNull ViewScooterRentalPanelBinding scooterRentalPanelView, @NonNull ViewBusinessRentalPanelBinding businessRentalView) {
    this.rootView = rootView;
    this.carRentalBottomSheet = carRentalBottomSheet;
    this.carRentalLoadingPb = carRentalLoadingPb;
    this.detailsView = detailsView;
    this.carRentalInitialTimeInfoTextView = carRentalInitialTimeInfoTextView;
    this.carRentalActivePackageTv = carRentalActivePackageTv;
    this.carRentalStartPriceTitle = carRentalStartPriceTitle;
    this.carRentalStartPrice = carRentalStartPrice;
    this.carRentalKmPriceTitle = carRentalKmPriceTitle;
    this.carRentalKmPrice = carRentalKmPrice;
    this.carRentalStopPriceTitleTv = carRentalStopPriceTitleTv;
    this.carRentalStopPriceTv = carRentalStopPriceTv;
    this.carRentalHoldPriceTv = carRentalHoldPriceTv;
    this.carRentalPackageDateTitleTv = carRentalPackageDateTitleTv;
    this.carRentalPackageDateTv = carRentalPackageDateTv;
    this.proConsumerContainer = proConsumerContainer;
    this.proConsumerTitle = proConsumerTitle;
    this.proConsumerBadge = proConsumerBadge;
    this.proConsumerSubtitle = proConsumerSubtitle;
    this.proConsumerServices = proConsumerServices;
    this.proConsumerButton = proConsumerButton;
    this.carRentalPanelView = carRentalPanelView;
    this.scooterRentalPanelView = scooterRentalPanelView;
    this.businessRentalView = businessRentalView;
  }

  /**
   * Returns the same root object that was passed to bind, typed as CoordinatorLayout to match the
   * cast made there.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from XML are not resolved against any
   * container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentCarRentalV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than the
   * parent, and the root is added afterwards only when attachToParent is true. attachToParent true
   * with a null parent throws NullPointerException at addView. A non-null parent with false still
   * lets the inflater create layout parameters suited to that parent.
   */
  @NonNull
  public static FragmentCarRentalV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_rental_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required ID in the fixed order below and builds the binding only if all are found;
   * rootView must be the root of this layout, since it is cast to CoordinatorLayout at the end.
   */
  @NonNull
  public static FragmentCarRentalV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID tried last, so breaking out of this labelled block leaves it on the
    // first view not found; for example, if the sheet is present but the progress bar is not, the
    // error names carRentalLoadingPb.
    missingId: {
      id = R.id.carRentalBottomSheet;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type on assignment, so a view of another class under this ID throws
      // ClassCastException instead of returning null.
      ConstraintLayout carRentalBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (carRentalBottomSheet == null) {
        break missingId;
      }

      id = R.id.carRentalLoadingPb;
      ProgressBar carRentalLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (carRentalLoadingPb == null) {
        break missingId;
      }

      id = R.id.detailsView;
      LinearLayout detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.carRentalInitialTimeInfoTextView;
      TextView carRentalInitialTimeInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (carRentalInitialTimeInfoTextView == null) {
        break missingId;
      }

      id = R.id.carRentalActivePackageTv;
      TextView carRentalActivePackageTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalActivePackageTv == null) {
        break missingId;
      }

      id = R.id.carRentalStartPriceTitle;
      TextView carRentalStartPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (carRentalStartPriceTitle == null) {
        break missingId;
      }

      id = R.id.carRentalStartPrice;
      TextView carRentalStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (carRentalStartPrice == null) {
        break missingId;
      }

      id = R.id.carRentalKmPriceTitle;
      TextView carRentalKmPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (carRentalKmPriceTitle == null) {
        break missingId;
      }

      id = R.id.carRentalKmPrice;
      TextView carRentalKmPrice = ViewBindings.findChildViewById(rootView, id);
      if (carRentalKmPrice == null) {
        break missingId;
      }

      id = R.id.carRentalStopPriceTitleTv;
      TextView carRentalStopPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalStopPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.carRentalStopPriceTv;
      TextView carRentalStopPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalStopPriceTv == null) {
        break missingId;
      }

      id = R.id.carRentalHoldPriceTv;
      TextView carRentalHoldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalHoldPriceTv == null) {
        break missingId;
      }

      id = R.id.carRentalPackageDateTitleTv;
      TextView carRentalPackageDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalPackageDateTitleTv == null) {
        break missingId;
      }

      id = R.id.carRentalPackageDateTv;
      TextView carRentalPackageDateTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalPackageDateTv == null) {
        break missingId;
      }

      id = R.id.proConsumerContainer;
      ConstraintLayout proConsumerContainer = ViewBindings.findChildViewById(rootView, id);
      if (proConsumerContainer == null) {
        break missingId;
      }

      id = R.id.proConsumerTitle;
      TextView proConsumerTitle = ViewBindings.findChildViewById(rootView, id);
      if (proConsumerTitle == null) {
        break missingId;
      }

      id = R.id.proConsumerBadge;
      ImageView proConsumerBadge = ViewBindings.findChildViewById(rootView, id);
      if (proConsumerBadge == null) {
        break missingId;
      }

      id = R.id.proConsumerSubtitle;
      TextView proConsumerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (proConsumerSubtitle == null) {
        break missingId;
      }

      id = R.id.proConsumerServices;
      RecyclerView proConsumerServices = ViewBindings.findChildViewById(rootView, id);
      if (proConsumerServices == null) {
        break missingId;
      }

      id = R.id.proConsumerButton;
      MaterialButton proConsumerButton = ViewBindings.findChildViewById(rootView, id);
      if (proConsumerButton == null) {
        break missingId;
      }

      // Included panels are looked up as plain View and only then wrapped, so this null check
      // covers the include itself before its own binding is built.
      id = R.id.carRentalPanelView;
      View carRentalPanelViewView = ViewBindings.findChildViewById(rootView, id);
      if (carRentalPanelViewView == null) {
        break missingId;
      }
      // Runs only after the include was found; the panel binding resolves the panel's own inner
      // views.
      ViewCarRentalPanelBinding carRentalPanelView = ViewCarRentalPanelBinding.bind(carRentalPanelViewView);

      id = R.id.scooterRentalPanelView;
      View scooterRentalPanelViewView = ViewBindings.findChildViewById(rootView, id);
      if (scooterRentalPanelViewView == null) {
        break missingId;
      }
      ViewScooterRentalPanelBinding scooterRentalPanelView = ViewScooterRentalPanelBinding.bind(scooterRentalPanelViewView);

      id = R.id.businessRentalView;
      View businessRentalViewView = ViewBindings.findChildViewById(rootView, id);
      if (businessRentalViewView == null) {
        break missingId;
      }
      ViewBusinessRentalPanelBinding businessRentalView = ViewBusinessRentalPanelBinding.bind(businessRentalViewView);

      // All lookups succeeded; the argument order must match the private constructor exactly,
      // since most arguments are TextView and a swap would compile but bind the wrong views.
      return new FragmentCarRentalV2Binding((CoordinatorLayout) rootView, carRentalBottomSheet, carRentalLoadingPb, detailsView, carRentalInitialTimeInfoTextView, carRentalActivePackageTv, carRentalStartPriceTitle, carRentalStartPrice, carRentalKmPriceTitle, carRentalKmPrice, carRentalStopPriceTitleTv, carRentalStopPriceTv, carRentalHoldPriceTv, carRentalPackageDateTitleTv, carRentalPackageDateTv, proConsumerContainer, proConsumerTitle, proConsumerBadge, proConsumerSubtitle, proConsumerServices, proConsumerButton, carRentalPanelView, scooterRentalPanelView, businessRentalView);
    }
    // Reached only through break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
