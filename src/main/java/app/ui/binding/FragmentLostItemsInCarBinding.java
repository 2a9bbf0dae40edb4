/*
 * Turns the fragment_lost_items_in_car layout into an object holding typed references to its
 * views, including a nested binding for the carInfo row. Callers either inflate the layout, which
 * then delegates to bind, or hand an existing root view straight to bind. bind looks up each
 * required child by id in a fixed order and stops at the first absent one, reporting its resource
 * name in a NullPointerException. Only when every view is present is the constructor called, so a
 * returned binding has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_lost_items_in_car.
 */
public final class FragmentLostItemsInCarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout historyDetailsMap;

  /**
   * Holds the nested binding returned by CarInfoRowBinding.bind for the view with id carInfo, not
   * that view itself.
   */
  @NonNull
  public final CarInfoRowBinding carInfo;

  @NonNull
  public final TextView lostItemsTitle;

  @NonNull
  public final TextView lostItemsDescription;

  @NonNull
  public final CheckBox lostToggleCb;

  @NonNull
  public final TextView notificationTitleTV;

  @NonNull
  public final TextView notificationDescriptionTV;

  @NonNull
  public final SwitchMaterial lostItemNotificationSwitch;

  @NonNull
  public final MaterialButton lostItemsButton;

  public FragmentLostItemsInCarBinding(@NonNull ConstraintLayout rootView, @NonNull CarInfoRowBinding carInfo, @NonNull FrameLayout historyDetailsMap, @NonNull SwitchMaterial lostItemNotificationSwitch, @NonNull MaterialButton lostItemsButton, @NonNull TextView lostItemsDescription, @NonNull TextView lostItemsTitle, @NonNull CheckBox lostToggleCb, @NonNull TextView notificationDescriptionTV, @NonNull TextView notificationTitleTV) {
    this.rootView = rootView;
    this.carInfo = carInfo;
    this.historyDetailsMap = historyDetailsMap;
    this.lostItemNotificationSwitch = lostItemNotificationSwitch;
    this.lostItemsButton = lostItemsButton;
    this.lostItemsDescription = lostItemsDescription;
    this.lostItemsTitle = lostItemsTitle;
    this.lostToggleCb = lostToggleCb;
    this.notificationDescriptionTV = notificationDescriptionTV;
    this.notificationTitleTV = notificationTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLostItemsInCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLostItemsInCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // parameters. Attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lost_items_in_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLostItemsInCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // In this labeled block every lookup first stores its id, so a break leaves id naming the view
    // that was not found. For example, if lostToggleCb is absent, id equals R.id.lostToggleCb and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.historyDetailsMap;
      FrameLayout historyDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (historyDetailsMap == null) {
        break missingId;
      }
      id = R.id.carInfo;
      View carInfo = ViewBindings.findChildViewById(rootView, id);
      if (carInfo == null) {
        break missingId;
      }
      // Runs only after the carInfo view is known to exist, so the nested bind never receives null
      // from here.
      CarInfoRowBinding carInfoBinding = CarInfoRowBinding.bind(carInfo);
      id = R.id.lostItemsTitle;
      TextView lostItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lostItemsTitle == null) {
        break missingId;
      }
      id = R.id.lostItemsDescription;
      TextView lostItemsDescription = ViewBindings.findChildViewById(rootView, id);
      if (lostItemsDescription == null) {
        break missingId;
      }
      id = R.id.lostToggleCb;
      CheckBox lostToggleCb = ViewBindings.findChildViewById(rootView, id);
      if (lostToggleCb == null) {
        break missingId;
      }
      id = R.id.notificationTitleTV;
      TextView notificationTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTV == null) {
        break missingId;
      }
      id = R.id.notificationDescriptionTV;
      TextView notificationDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescriptionTV == null) {
        break missingId;
      }
      id = R.id.lostItemNotificationSwitch;
      SwitchMaterial lostItemNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lostItemNotificationSwitch == null) {
        break missingId;
      }
      id = R.id.lostItemsButton;
      MaterialButton lostItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (lostItemsButton == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new FragmentLostItemsInCarBinding((ConstraintLayout) rootView, carInfoBinding, historyDetailsMap, lostItemNotificationSwitch, lostItemsButton, lostItemsDescription, lostItemsTitle, lostToggleCb, notificationDescriptionTV, notificationTitleTV);
    }
    // Converts the failing numeric id into its resource name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
