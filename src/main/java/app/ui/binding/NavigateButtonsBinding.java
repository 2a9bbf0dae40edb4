package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * Binding of an included pair of buttons: select on the left, navigate on the right.
 */
public final class NavigateButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton leftSelectBtn;

  @NonNull
  public final MaterialButton navigateBtn;

  public NavigateButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton leftSelectBtn, @NonNull MaterialButton navigateBtn) {
    this.rootView = rootView;
    this.leftSelectBtn = leftSelectBtn;
    this.navigateBtn = navigateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigateButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.leftSelectBtn;
      MaterialButton leftSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftSelectBtn == null) {
        break missingId;
      }
      id = R.id.navigateBtn;
      MaterialButton navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }
      return new NavigateButtonsBinding((ConstraintLayout) rootView, leftSelectBtn, navigateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
