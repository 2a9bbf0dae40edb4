/*
 * Binds the dialog_car_opened layout to typed references: a ConstraintLayout root holding a title
 * TextView and three PelvoLinOptionView children. The inflate overloads build the view tree and
 * then hand it to bind, so every path runs the same presence checks. A holder is returned only
 * when all four children are found, and only the three options are kept as fields.
 */
package pl.calnenex.carsharing.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.pelvoLinOption.PelvoLinOptionView;
import pl.express.traficar.R;

public final class DialogCarOpenedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PelvoLinOptionView optionBad;

  @NonNull
  public final PelvoLinOptionView optionEnough;

  @NonNull
  public final PelvoLinOptionView optionGood;

  public DialogCarOpenedBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelvoLinOptionView optionBad,
      @NonNull PelvoLinOptionView optionEnough,
      @NonNull PelvoLinOptionView optionGood) {
    this.rootView = rootView;
    this.optionBad = optionBad;
    this.optionEnough = optionEnough;
    this.optionGood = optionGood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, while
    // attaching is left to addView below. With attachToParent true and a null parent, the call
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_car_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarOpenedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so after any break id still names the
      // missing view; carOpenedTitleTv must exist but is never kept in a field.
      id = R.id.carOpenedTitleTv;
      TextView check_carOpenedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (check_carOpenedTitleTv == null) {
        break missingId;
      }

      id = R.id.optionBad;
      PelvoLinOptionView optionBad = ViewBindings.findChildViewById(rootView, id);
      if (optionBad == null) {
        break missingId;
      }

      id = R.id.optionEnough;
      PelvoLinOptionView optionEnough = ViewBindings.findChildViewById(rootView, id);
      if (optionEnough == null) {
        break missingId;
      }

      id = R.id.optionGood;
      PelvoLinOptionView optionGood = ViewBindings.findChildViewById(rootView, id);
      if (optionGood == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCarOpenedBinding((ConstraintLayout) rootView, optionBad, optionEnough, optionGood);
    }
    // Reached only through a break. The numeric id becomes its resource name in package:type/entry
    // form, so a missing optionGood is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
