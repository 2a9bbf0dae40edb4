/*
 * Binds the fragment_discount_code layout to a TextInputEditText and a MaterialButton under a
 * ConstraintLayout root. Both inflate paths go through bind, which finds the two views in order
 * and throws with the first missing ID if either is absent.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_discount_code.
 */
public final class FragmentDiscountCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText discountIv;

  @NonNull
  public final MaterialButton discountApplyBtn;

  /**
   * Parameters after the root are alphabetical (discountApplyBtn before discountIv), the reverse
   * of the lookup order in bind; their types differ, so a swap does not compile.
   */
  public FragmentDiscountCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton discountApplyBtn, @NonNull TextInputEditText discountIv) {
    this.rootView = rootView;
    this.discountApplyBtn = discountApplyBtn;
    this.discountIv = discountIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is explicit, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discount_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // discountIv is looked up first, so if both views are missing, the message names discountIv.
      id = R.id.discountIv;
      TextInputEditText discountIv = ViewBindings.findChildViewById(rootView, id);
      if (discountIv == null) {
        break missingId;
      }
      id = R.id.discountApplyBtn;
      MaterialButton discountApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountApplyBtn == null) {
        break missingId;
      }
      // Casting the root to ConstraintLayout happens only after both children are found.
      return new FragmentDiscountCodeBinding((ConstraintLayout) rootView, discountApplyBtn, discountIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
