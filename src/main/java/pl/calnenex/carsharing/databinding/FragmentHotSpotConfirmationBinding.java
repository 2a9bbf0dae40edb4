/*
 * Holds typed references to the views of fragment_hot_spot_confirmation: a coordinator root with a
 * bottom sheet, a progress bar, two images, three text views, confirm and cancel buttons and a
 * content group. Either inflate overload creates the tree and passes it to bind. bind looks up the
 * ten required children by id one after another and builds the holder from them. The first missing
 * child stops the lookup and throws a NullPointerException naming its id, so a returned holder has
 * no null field.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_hot_spot_confirmation.
 */
public final class FragmentHotSpotConfirmationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView hotSpotFlagIv;

  @NonNull
  public final ConstraintLayout hotSpotConfirmationBottomSheet;

  @NonNull
  public final ProgressBar hotSpotLoadingPb;

  @NonNull
  public final ImageView hotSpotConfirmationIv;

  @NonNull
  public final TextView hotSpotConfirmationDescTv;

  @NonNull
  public final TextView hotSpotConfirmationEstimatedDiscountTv;

  @NonNull
  public final TextView hotSpotConfirmationEstimatedTimeTv;

  @NonNull
  public final MaterialButton hotSpotConfirmationBtn;

  @NonNull
  public final MaterialButton hotSpotConfirmationCancelBtn;

  /**
   * A constraint-layout Group is itself a view found by id, so it is required like the others, and
   * if it is missing bind throws.
   */
  @NonNull
  public final Group hotSpotContentGroup;

  /**
   * Arguments are ordered differently from the fields and several share a type: three TextViews,
   * two ImageViews and two MaterialButtons. A swap among them compiles yet binds the wrong views,
   * so bind must pass them in exactly this order.
   */
  public FragmentHotSpotConfirmationBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout hotSpotConfirmationBottomSheet, @NonNull MaterialButton hotSpotConfirmationBtn, @NonNull MaterialButton hotSpotConfirmationCancelBtn, @NonNull TextView hotSpotConfirmationDescTv, @NonNull TextView hotSpotConfirmationEstimatedDiscountTv, @NonNull TextView hotSpotConfirmationEstimatedTimeTv, @NonNull ImageView hotSpotConfirmationIv, @NonNull Group hotSpotContentGroup, @NonNull ImageView hotSpotFlagIv, @NonNull ProgressBar hotSpotLoadingPb) {
    this.rootView = rootView;
    this.hotSpotConfirmationBottomSheet = hotSpotConfirmationBottomSheet;
    this.hotSpotConfirmationBtn = hotSpotConfirmationBtn;
    this.hotSpotConfirmationCancelBtn = hotSpotConfirmationCancelBtn;
    this.hotSpotConfirmationDescTv = hotSpotConfirmationDescTv;
    this.hotSpotConfirmationEstimatedDiscountTv = hotSpotConfirmationEstimatedDiscountTv;
    this.hotSpotConfirmationEstimatedTimeTv = hotSpotConfirmationEstimatedTimeTv;
    this.hotSpotConfirmationIv = hotSpotConfirmationIv;
    this.hotSpotContentGroup = hotSpotContentGroup;
    this.hotSpotFlagIv = hotSpotFlagIv;
    this.hotSpotLoadingPb = hotSpotLoadingPb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotSpotConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotSpotConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent itself when asked, so parent must
    // be non-null if attachToParent is true; with the one-argument overload no parent supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_hot_spot_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotSpotConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being searched, so a break leaves it on the first absent view; for
    // example, with the flag image and bottom sheet present but hotSpotLoadingPb missing, the
    // exception names hotSpotLoadingPb and nothing after it is searched.
    missingId: {
      id = R.id.hotSpotFlagIv;
      ImageView hotSpotFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotFlagIv == null) {
        break missingId;
      }
      id = R.id.hotSpotConfirmationBottomSheet;
      ConstraintLayout hotSpotConfirmationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotConfirmationBottomSheet == null) {
        break missingId;
      }
      id = R.id.hotSpotLoadingPb;
      ProgressBar hotSpotLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotLoadingPb == null) {
        break missingId;
      }
      id = R.id.hotSpotConfirmationIv;
      ImageView hotSpotConfirmationIv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotConfirmationIv == null) {
        break missingId;
      }
      id = R.id.hotSpotConfirmationDescTv;
      TextView hotSpotConfirmationDescTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotConfirmationDescTv == null) {
        break missingId;
      }
      id = R.id.hotSpotConfirmationEstimatedDiscountTv;
      TextView hotSpotConfirmationEstimatedDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotConfirmationEstimatedDiscountTv == null) {
        break missingId;
      }
      id = R.id.hotSpotConfirmationEstimatedTimeTv;
      TextView hotSpotConfirmationEstimatedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotConfirmationEstimatedTimeTv == null) {
        break missingId;
      }
      id = R.id.hotSpotConfirmationBtn;
      MaterialButton hotSpotConfirmationBtn = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotConfirmationBtn == null) {
        break missingId;
      }
      id = R.id.hotSpotConfirmationCancelBtn;
      MaterialButton hotSpotConfirmationCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotConfirmationCancelBtn == null) {
        break missingId;
      }
      // Checked last, so a missing group is reported only once all nine other views have been
      // found.
      id = R.id.hotSpotContentGroup;
      Group hotSpotContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotContentGroup == null) {
        break missingId;
      }
      // The cast requires the layout root to be a CoordinatorLayout; another root type throws
      // ClassCastException here.
      return new FragmentHotSpotConfirmationBinding((CoordinatorLayout) rootView, hotSpotConfirmationBottomSheet, hotSpotConfirmationBtn, hotSpotConfirmationCancelBtn, hotSpotConfirmationDescTv, hotSpotConfirmationEstimatedDiscountTv, hotSpotConfirmationEstimatedTimeTv, hotSpotConfirmationIv, hotSpotContentGroup, hotSpotFlagIv, hotSpotLoadingPb);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
