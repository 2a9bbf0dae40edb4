/*
 * Binds the fragment_reservation_summary layout to forty-one typed child fields under a
 * CoordinatorLayout root. Among them is one nested ViewConfirmationLoaderBinding for the child
 * with id confirmationLoader. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up every required id in a fixed order, wraps that one child in its own binding right
 * after finding it, and throws on the first id with no view. When all lookups succeed, the root is
 * cast and passed with every child to the constructor, whose parameters are matched by position.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ViewConfirmationLoaderBinding;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_reservation_summary.xml. */
public final class FragmentReservationSummaryBinding implements ViewBinding {
  /**
   * Declared as CoordinatorLayout, so getRoot returns that type and bind requires the layout root
   * to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields are listed in alphabetical order of their ids, the same order used for the constructor
   * parameters and for the lookups in bind.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final LinearLayout calendarEndContainer;

  @NonNull
  public final LinearLayout cancelAndEditButtonContainer;

  /**
   * One of five MaterialButton fields. Because MaterialButton is a subclass of Button, a plain
   * Button at this id would fail the generic cast in bind.
   */
  @NonNull
  public final MaterialButton cancelRental;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final MaterialButton confirmationButton;

  /**
   * A nested binding rather than a View; bind builds it with ViewConfirmationLoaderBinding.bind
   * from the child with this id.
   */
  @NonNull
  public final ViewConfirmationLoaderBinding confirmationLoader;

  @NonNull
  public final TextView dateDescription;

  @NonNull
  public final TextView dateTitle;

  /**
   * Typed as TextView, so any TextView subclass at this id, a CheckBox included, passes the cast
   * in bind.
   */
  @NonNull
  public final TextView descriptionCheckbox;

  @NonNull
  public final LinearLayout driverEmailContainer;

  @NonNull
  public final TextView driverEmailTitle;

  @NonNull
  public final LinearLayout driverNameContainer;

  @NonNull
  public final TextView driverNameTitle;

  @NonNull
  public final LinearLayout driverPhoneNumberContainer;

  @NonNull
  public final TextView driverPhoneNumberTitle;

  @NonNull
  public final TextView endDateDescription;

  @NonNull
  public final TextView endDateTitle;

  /**
   * The only CheckBox field; its checked state is neither read nor set by this class.
   */
  @NonNull
  public final CheckBox infoCheckBox;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView locationTitle;

  /**
   * navigateItem, declared next, is a separate LinearLayout field with its own id, and both must
   * exist for bind to succeed.
   */
  @NonNull
  public final MaterialButton navigateBtn;

  @NonNull
  public final LinearLayout navigateItem;

  /**
   * nestedCancelRental and nestedEditRental have ids of their own, separate from cancelRental;
   * each is required on its own.
   */
  @NonNull
  public final MaterialButton nestedCancelRental;

  @NonNull
  public final MaterialButton nestedEditRental;

  @NonNull
  public final LinearLayout packageContainer;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceTitle;

  /**
   * rentalFleetIv and rentalNonFleetIv are both ImageView, so swapping their constructor arguments
   * would compile unnoticed.
   */
  @NonNull
  public final ImageView rentalFleetIv;

  @NonNull
  public final ImageView rentalNonFleetIv;

  @NonNull
  public final LinearLayout rentalTypeContainer;

  @NonNull
  public final TextView rentalTypeTitle;

  @NonNull
  public final TextView summaryInfo;

  @NonNull
  public final ImageView timeTv;

  @NonNull
  public final TextView vehicleBaseTxt;

  @NonNull
  public final LinearLayout vehicleModelContainer;

  @NonNull
  public final TextView vehicleModelTitle;

  /**
   * Last in alphabetical order, so it is also the last id bind checks and the last constructor
   * argument.
   */
  @NonNull
  public final LinearLayout warningView;

  /**
   * All forty-two parameters are positional and many share a type, such as the fifteen
   * LinearLayout ones. Arguments passed in the wrong order therefore still compile; the call in
   * bind is what keeps them aligned.
   */
  public FragmentReservationSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout calendarContainer,
      @NonNull LinearLayout calendarEndContainer,
      @NonNull LinearLayout cancelAndEditButtonContainer,
      @NonNull MaterialButton cancelRental,
      @NonNull ImageView carImage,
      @NonNull MaterialButton confirmationButton,
      @NonNull ViewConfirmationLoaderBinding confirmationLoader,
      @NonNull TextView dateDescription,
      @NonNull TextView dateTitle,
      @NonNull TextView descriptionCheckbox,
      @NonNull LinearLayout driverEmailContainer,
      @NonNull TextView driverEmailTitle,
      @NonNull LinearLayout driverNameContainer,
      @NonNull TextView driverNameTitle,
      @NonNull LinearLayout driverPhoneNumberContainer,
      @NonNull TextView driverPhoneNumberTitle,
      @NonNull TextView endDateDescription,
      @NonNull TextView endDateTitle,
      @NonNull CheckBox infoCheckBox,
      @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout locationContainer,
      @NonNull TextView locationTitle,
      @NonNull MaterialButton navigateBtn,
      @NonNull LinearLayout navigateItem,
      @NonNull MaterialButton nestedCancelRental,
      @NonNull MaterialButton nestedEditRental,
      @NonNull LinearLayout packageContainer,
      @NonNull TextView packageTitle,
      @NonNull LinearLayout priceContainer,
      @NonNull TextView priceTitle,
      @NonNull ImageView rentalFleetIv,
      @NonNull ImageView rentalNonFleetIv,
      @NonNull LinearLayout rentalTypeContainer,
      @NonNull TextView rentalTypeTitle,
      @NonNull TextView summaryInfo, @NonNull ImageView timeTv,
      @NonNull TextView vehicleBaseTxt,
      @NonNull LinearLayout vehicleModelContainer,
      @NonNull TextView vehicleModelTitle,
      @NonNull LinearLayout warningView) {
    // Plain field assignments with no null checks; @NonNull is an annotation and is not enforced
    // at runtime.
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.calendarContainer = calendarContainer;
    this.calendarEndContainer = calendarEndContainer;
    this.cancelAndEditButtonContainer = cancelAndEditButtonContainer;
    this.cancelRental = cancelRental;
    this.carImage = carImage;
    this.confirmationButton = confirmationButton;
    // Stores the nested binding object, not the view it was built from.
    this.confirmationLoader = confirmationLoader;
    this.dateDescription = dateDescription;
    this.dateTitle = dateTitle;
    this.descriptionCheckbox = descriptionCheckbox;
    this.driverEmailContainer = driverEmailContainer;
    this.driverEmailTitle = driverEmailTitle;
    this.driverNameContainer = driverNameContainer;
    this.driverNameTitle = driverNameTitle;
    this.driverPhoneNumberContainer = driverPhoneNumberContainer;
    this.driverPhoneNumberTitle = driverPhoneNumberTitle;
    this.endDateDescription = endDateDescription;
    this.endDateTitle = endDateTitle;
    this.infoCheckBox = infoCheckBox;
    this.infoContainer = infoContainer;
    this.locationContainer = locationContainer;
    this.locationTitle = locationTitle;
    this.navigateBtn = navigateBtn;
    this.navigateItem = navigateItem;
    this.nestedCancelRental = nestedCancelRental;
    this.nestedEditRental = nestedEditRental;
    this.packageContainer = packageContainer;
    this.packageTitle = packageTitle;
    this.priceContainer = priceContainer;
    this.priceTitle = priceTitle;
    this.rentalFleetIv = rentalFleetIv;
    this.rentalNonFleetIv = rentalNonFleetIv;
    this.rentalTypeContainer = rentalTypeContainer;
    this.rentalTypeTitle = rentalTypeTitle;
    this.summaryInfo = summaryInfo;
    this.timeTv = timeTv;
    this.vehicleBaseTxt = vehicleBaseTxt;
    this.vehicleModelContainer = vehicleModelContainer;
    this.vehicleModelTitle = vehicleModelTitle;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, returning the stored root as CoordinatorLayout
    // rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentReservationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes from the XML
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from attaching, so the returned view is the layout root even when parent
    // is given; parent then only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_reservation_summary, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationSummaryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it holding the id of the view that was not
    // found.
    int id;
    // Forty-one lookups run in field order. The first null result breaks out and skips the rest,
    // so when several ids are missing only the earliest is reported.
    missingId: {
      id = R.id.buttonContainer;
      // ViewBindings.findChildViewById returns null when no view with this id is found under the
      // root, which sends control to the error path.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarEndContainer;
      LinearLayout calendarEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarEndContainer == null) {
        break missingId;
      }

      id = R.id.cancelAndEditButtonContainer;
      LinearLayout cancelAndEditButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelAndEditButtonContainer == null) {
        break missingId;
      }

      id = R.id.cancelRental;
      // The generic return is cast on assignment, so a view of another class at this id throws
      // ClassCastException here rather than breaking out.
      MaterialButton cancelRental = ViewBindings.findChildViewById(rootView, id);
      if (cancelRental == null) {
        break missingId;
      }

      // carImage is one of four ImageView fields; this binding loads no image into it.
      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.confirmationButton;
      MaterialButton confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.confirmationLoader;
      // Fetched as a plain View because only the nested binding below needs its concrete type.
      View confirmationLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLoaderView == null) {
        break missingId;
      }
      // Any exception from ViewConfirmationLoaderBinding.bind propagates from here, before the ids
      // after confirmationLoader are looked up.
      ViewConfirmationLoaderBinding binding_confirmationLoader = ViewConfirmationLoaderBinding.bind(confirmationLoaderView);

      id = R.id.dateDescription;
      TextView dateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dateDescription == null) {
        break missingId;
      }

      // Because lookups are alphabetical, dateDescription is checked before dateTitle and is the
      // one reported when both are missing.
      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.descriptionCheckbox;
      TextView descriptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCheckbox == null) {
        break missingId;
      }

      id = R.id.driverEmailContainer;
      LinearLayout driverEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverEmailContainer == null) {
        break missingId;
      }

      id = R.id.driverEmailTitle;
      TextView driverEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverEmailTitle == null) {
        break missingId;
      }

      id = R.id.driverNameContainer;
      LinearLayout driverNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverNameContainer == null) {
        break missingId;
      }

      id = R.id.driverNameTitle;
      TextView driverNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTitle == null) {
        break missingId;
      }

      id = R.id.driverPhoneNumberContainer;
      LinearLayout driverPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.driverPhoneNumberTitle;
      TextView driverPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.endDateDescription;
      TextView endDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (endDateDescription == null) {
        break missingId;
      }

      id = R.id.endDateTitle;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.infoCheckBox;
      // Found under the id infoCheckBox and must be a CheckBox; a plain TextView here throws
      // ClassCastException.
      CheckBox infoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckBox == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.navigateBtn;
      MaterialButton navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      id = R.id.navigateItem;
      LinearLayout navigateItem = ViewBindings.findChildViewById(rootView, id);
      if (navigateItem == null) {
        break missingId;
      }

      id = R.id.nestedCancelRental;
      MaterialButton nestedCancelRental = ViewBindings.findChildViewById(rootView, id);
      if (nestedCancelRental == null) {
        break missingId;
      }

      id = R.id.nestedEditRental;
      MaterialButton nestedEditRental = ViewBindings.findChildViewById(rootView, id);
      if (nestedEditRental == null) {
        break missingId;
      }

      id = R.id.packageContainer;
      LinearLayout packageContainer = ViewBindings.findChildViewById(rootView, id);
      if (packageContainer == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.rentalFleetIv;
      ImageView rentalFleetIv = ViewBindings.findChildViewById(rootView, id);
      if (rentalFleetIv == null) {
        break missingId;
      }

      id = R.id.rentalNonFleetIv;
      ImageView rentalNonFleetIv = ViewBindings.findChildViewById(rootView, id);
      if (rentalNonFleetIv == null) {
        break missingId;
      }

      id = R.id.rentalTypeContainer;
      LinearLayout rentalTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rentalTypeContainer == null) {
        break missingId;
      }

      id = R.id.rentalTypeTitle;
      TextView rentalTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rentalTypeTitle == null) {
        break missingId;
      }

      id = R.id.summaryInfo;
      TextView summaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (summaryInfo == null) {
        break missingId;
      }

      id = R.id.timeTv;
      // Cast to ImageView, so the child at this id must be an ImageView or a subclass of it.
      ImageView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.vehicleBaseTxt;
      TextView vehicleBaseTxt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBaseTxt == null) {
        break missingId;
      }

      id = R.id.vehicleModelContainer;
      LinearLayout vehicleModelContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelContainer == null) {
        break missingId;
      }

      id = R.id.vehicleModelTitle;
      TextView vehicleModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelTitle == null) {
        break missingId;
      }

      id = R.id.warningView;
      // Final lookup: reaching the return below means all forty-one ids were found.
      LinearLayout warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // Arguments are given in the constructor's order, with the nested binding in place of its
      // view. The cast throws ClassCastException unless the root is a CoordinatorLayout.
      return new FragmentReservationSummaryBinding((CoordinatorLayout) rootView, buttonContainer, calendarContainer, calendarEndContainer, cancelAndEditButtonContainer, cancelRental, carImage, confirmationButton, binding_confirmationLoader, dateDescription, dateTitle, descriptionCheckbox, driverEmailContainer, driverEmailTitle, driverNameContainer, driverNameTitle, driverPhoneNumberContainer, driverPhoneNumberTitle, endDateDescription, endDateTitle, infoCheckBox, infoContainer, locationContainer, locationTitle, navigateBtn, navigateItem, nestedCancelRental, nestedEditRental, packageContainer, packageTitle, priceContainer, priceTitle, rentalFleetIv, rentalNonFleetIv, rentalTypeContainer, rentalTypeTitle, summaryInfo, timeTv, vehicleBaseTxt, vehicleModelContainer, vehicleModelTitle, warningView);
    }
    // Reached only by break; getResourceName turns the stored int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view, with the resource name as its
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
