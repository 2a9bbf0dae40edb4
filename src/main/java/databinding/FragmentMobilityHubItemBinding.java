/*
 * Binds the fragment_mobility_hub_item layout, whose root is a CoordinatorLayout, and nests a
 * NavigateButtonsBinding for the navigateContainer subtree. The inflate overloads create the
 * hierarchy and defer to bind. bind looks up the ids one by one and wraps the navigateContainer
 * view in its own binding as soon as that view is found. This binding is built only when every
 * lookup has succeeded; the first absent id ends the search with a NullPointerException naming it.
 */
package databinding;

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
import app.ui.binding.NavigateButtonsBinding;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_mobility_hub_item.
 */
public final class FragmentMobilityHubItemBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * bind casts the root to this type.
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

  /**
   * Holds a binding object rather than a view; its root is the view found under
   * R.id.navigateContainer.
   */
  @NonNull
  public final NavigateButtonsBinding navigateContainer;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final MaterialButton nextBtn;

  /**
   * Several parameters share a type (backBtn and nextBtn, the two TextViews, the two ImageViews),
   * so swapping them compiles; bind must pass them in exactly this order.
   */
  public FragmentMobilityHubItemBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton backBtn, @NonNull TextView mapItemAddressTv, @NonNull ConstraintLayout mapItemBottomSheet, @NonNull ImageView mapItemCloseBtn, @NonNull ImageView mapItemIv, @NonNull TextView mapItemTitleTv, @NonNull NavigateButtonsBinding navigateContainer, @NonNull MaterialButton nextBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.mapItemAddressTv = mapItemAddressTv;
    this.mapItemBottomSheet = mapItemBottomSheet;
    this.mapItemCloseBtn = mapItemCloseBtn;
    this.mapItemIv = mapItemIv;
    this.mapItemTitleTv = mapItemTitleTv;
    this.navigateContainer = navigateContainer;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilityHubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilityHubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true, the view is added to it by
    // addView, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mobility_hub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilityHubItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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
      id = R.id.navigateContainer;
      // Looked up as a plain View because it is handed to NavigateButtonsBinding.bind instead of
      // being stored directly.
      View navigateContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigateContainer == null) {
        break missingId;
      }
      // The nested bind runs before backBtn and nextBtn are checked, so it has already run by the
      // time either of those later lookups can fail.
      NavigateButtonsBinding navigateContainerBinding = NavigateButtonsBinding.bind(navigateContainer);
      id = R.id.backBtn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a CoordinatorLayout; the nested binding, not
      // the raw view, is stored in navigateContainer.
      return new FragmentMobilityHubItemBinding((CoordinatorLayout) rootView, backBtn, mapItemAddressTv, mapItemBottomSheet, mapItemCloseBtn, mapItemIv, mapItemTitleTv, navigateContainerBinding, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
