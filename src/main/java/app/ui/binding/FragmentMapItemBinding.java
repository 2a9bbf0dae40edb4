/*
 * Binds the fragment_map_item layout: a CoordinatorLayout root and eight child views, namely a
 * bottom sheet container, a close button, an image, title, address, available space and
 * description texts, and a navigate button. Both inflate overloads end in bind, which finds the
 * children by id in a fixed order and builds the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing id. The constructor parameters follow a different
 * order from the lookups, so arguments must be matched by name when editing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_map_item.
 */
public final class FragmentMapItemBinding implements ViewBinding {
  /**
   * Public root view, also returned by getRoot. bind fills it by casting the passed view to
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout mapItemBottomSheet;

  @NonNull
  public final ImageView mapItemCloseBtn;

  @NonNull
  public final ImageView mapItemIv;

  @NonNull
  public final TextView mapItemTitleTv;

  @NonNull
  public final TextView mapItemAddressTv;

  @NonNull
  public final TextView mapItemAvailableSpaceTv;

  @NonNull
  public final TextView mapItemDescriptionTv;

  @NonNull
  public final MaterialButton navigateToParkingBtn;

  public FragmentMapItemBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView mapItemAddressTv, @NonNull TextView mapItemAvailableSpaceTv, @NonNull ConstraintLayout mapItemBottomSheet, @NonNull ImageView mapItemCloseBtn, @NonNull TextView mapItemDescriptionTv, @NonNull ImageView mapItemIv, @NonNull TextView mapItemTitleTv, @NonNull MaterialButton navigateToParkingBtn) {
    this.rootView = rootView;
    this.mapItemAddressTv = mapItemAddressTv;
    this.mapItemAvailableSpaceTv = mapItemAvailableSpaceTv;
    this.mapItemBottomSheet = mapItemBottomSheet;
    this.mapItemCloseBtn = mapItemCloseBtn;
    this.mapItemDescriptionTv = mapItemDescriptionTv;
    this.mapItemIv = mapItemIv;
    this.mapItemTitleTv = mapItemTitleTv;
    this.navigateToParkingBtn = navigateToParkingBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so breaking out of this block leaves the id of the first
    // view not found, and views after it are never looked up.
    missingId: {
      id = R.id.mapItemBottomSheet;
      ConstraintLayout mapItemBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (mapItemBottomSheet == null) {
        break missingId;
      }
      id = R.id.mapItemCloseBtn;
      ImageView mapItemCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapItemCloseBtn == null) {
        break missingId;
      }
      id = R.id.mapItemIv;
      ImageView mapItemIv = ViewBindings.findChildViewById(rootView, id);
      if (mapItemIv == null) {
        break missingId;
      }
      id = R.id.mapItemTitleTv;
      TextView mapItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mapItemTitleTv == null) {
        break missingId;
      }
      id = R.id.mapItemAddressTv;
      TextView mapItemAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (mapItemAddressTv == null) {
        break missingId;
      }
      id = R.id.mapItemAvailableSpaceTv;
      TextView mapItemAvailableSpaceTv = ViewBindings.findChildViewById(rootView, id);
      if (mapItemAvailableSpaceTv == null) {
        break missingId;
      }
      id = R.id.mapItemDescriptionTv;
      TextView mapItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mapItemDescriptionTv == null) {
        break missingId;
      }
      id = R.id.navigateToParkingBtn;
      MaterialButton navigateToParkingBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateToParkingBtn == null) {
        break missingId;
      }
      // Arguments are passed in the constructor's order, address first, not in lookup order.
      // Swapping a same-typed pair such as the two ImageViews would still compile but would bind
      // the wrong view.
      return new FragmentMapItemBinding((CoordinatorLayout) rootView, mapItemAddressTv, mapItemAvailableSpaceTv, mapItemBottomSheet, mapItemCloseBtn, mapItemDescriptionTv, mapItemIv, mapItemTitleTv, navigateToParkingBtn);
    }
    // Turns the integer id left by the break into its resource name for the error message. For
    // example, a layout without navigateToParkingBtn fails with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
