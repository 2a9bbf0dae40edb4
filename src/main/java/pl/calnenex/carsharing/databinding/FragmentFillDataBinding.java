/*
 * Binds the fragment_fill_data layout: a scroll view, five InputView fields, a CheckBox and a
 * submit Button under a ConstraintLayout root. inflate creates the tree and bind resolves each id
 * in turn, throwing with the resource name of the first one it cannot find. The numbered InputView
 * fields are tied to ids with different names, so maintainers must read the mapping in bind rather
 * than infer it.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.InputView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_fill_data.
 */
public final class FragmentFillDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final InputView fourthInput;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final InputView fifthInput;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button submitButton;

  /**
   * Five consecutive-type InputView parameters, in the order first, second, third, then fourth and
   * fifth after submitButton. A reordered call compiles and binds the wrong inputs with no runtime
   * error.
   */
  public FragmentFillDataBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull InputView firstInput, @NonNull InputView secondInput, @NonNull InputView thirdInput, @NonNull Button submitButton, @NonNull InputView fourthInput, @NonNull InputView fifthInput, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.submitButton = submitButton;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. attachToParent true then calls addView on
    // parent directly.
    View root = inflater.inflate(R.layout.fragment_fill_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.fdStreetInput;
      // fourthInput is bound to fdStreetInput. Likewise thirdInput takes fdHomeNumberInput,
      // secondInput takes fdFlatNumberInput, fifthInput takes fdZipCodeInput, and firstInput takes
      // fdCityInput.
      InputView fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }
      id = R.id.fdHomeNumberInput;
      InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }
      id = R.id.fdFlatNumberInput;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }
      id = R.id.fdZipCodeInput;
      InputView fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }
      id = R.id.fdCityInput;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.fdSaveButton;
      // submitButton is the field name for the view with id fdSaveButton.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout. The scroll view is a separate
      // child found by id, not the root.
      return new FragmentFillDataBinding((ConstraintLayout) rootView, checkBox, firstInput, secondInput, thirdInput, submitButton, fourthInput, fifthInput, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
