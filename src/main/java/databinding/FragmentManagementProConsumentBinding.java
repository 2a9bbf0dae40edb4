/*
 * Exposes the views of fragment_management_pro_consument as typed fields: four SolveToItemView
 * items, a LinearLayout and a MaterialButton under a ConstraintLayout root. The inflate overloads
 * create the hierarchy and pass it to bind. bind looks up each id in a fixed order and either
 * constructs the binding with all of the views or throws a NullPointerException carrying the name
 * of the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.SolveToItemView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_management_pro_consument.
 */
public final class FragmentManagementProConsumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolveToItemView refuelingItem;

  @NonNull
  public final SolveToItemView cleaningItem;

  /**
   * relocationItems is the LinearLayout, while relocationItem, one letter shorter, is a
   * SolveToItemView; bind looks them up under separate ids.
   */
  @NonNull
  public final LinearLayout relocationItems;

  @NonNull
  public final SolveToItemView relocationItem;

  @NonNull
  public final SolveToItemView orlenItem;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The four SolveToItemView parameters are type-compatible, so passing them in the wrong order
   * compiles and binds the wrong view to a field.
   */
  public FragmentManagementProConsumentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull SolveToItemView cleaningItem, @NonNull SolveToItemView orlenItem, @NonNull SolveToItemView refuelingItem, @NonNull SolveToItemView relocationItem, @NonNull LinearLayout relocationItems) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cleaningItem = cleaningItem;
    this.orlenItem = orlenItem;
    this.refuelingItem = refuelingItem;
    this.relocationItem = relocationItem;
    this.relocationItems = relocationItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagementProConsumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagementProConsumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_management_pro_consument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagementProConsumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so at a break it names the view that failed. A layout
    // without relocationItems stops at the third lookup and never checks the remaining ones.
    missingId: {
      id = R.id.refuelingItem;
      SolveToItemView refuelingItem = ViewBindings.findChildViewById(rootView, id);
      if (refuelingItem == null) {
        break missingId;
      }
      id = R.id.cleaningItem;
      SolveToItemView cleaningItem = ViewBindings.findChildViewById(rootView, id);
      if (cleaningItem == null) {
        break missingId;
      }
      id = R.id.relocationItems;
      LinearLayout relocationItems = ViewBindings.findChildViewById(rootView, id);
      if (relocationItems == null) {
        break missingId;
      }
      id = R.id.relocationItem;
      SolveToItemView relocationItem = ViewBindings.findChildViewById(rootView, id);
      if (relocationItem == null) {
        break missingId;
      }
      id = R.id.orlenItem;
      SolveToItemView orlenItem = ViewBindings.findChildViewById(rootView, id);
      if (orlenItem == null) {
        break missingId;
      }
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; the arguments follow the constructor's order,
      // not the lookup order above.
      return new FragmentManagementProConsumentBinding((ConstraintLayout) rootView, actionButton, cleaningItem, orlenItem, refuelingItem, relocationItem, relocationItems);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
