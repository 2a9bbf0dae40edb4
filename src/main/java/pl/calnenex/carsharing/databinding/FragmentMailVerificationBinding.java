/*
 * Holds direct references to the nine views of the fragment_mail_verification layout: a
 * ConstraintLayout root, five InputView fields, a CountryCodePicker and two MaterialButtons. Both
 * inflate methods build the view tree and end in bind, and a caller that already has an inflated
 * root can call bind directly. bind finds each child by resource id and throws as soon as one is
 * absent, so an instance returned by bind has every field filled. The fields are final and set
 * once in the constructor.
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
import com.hbb20.CountryCodePicker;
import pl.calnenex.carsharing.util.views.InputView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_mail_verification.
 */
public final class FragmentMailVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InputView mvNameInput;

  @NonNull
  public final InputView mvLastNameInput;

  @NonNull
  public final InputView mvMailInput;

  @NonNull
  public final CountryCodePicker mvPhoneNumberPrefix;

  @NonNull
  public final InputView mvPhoneNumberInput;

  @NonNull
  public final InputView mvPasswordInput;

  @NonNull
  public final MaterialButton mvNextBtn;

  @NonNull
  public final MaterialButton mvBackBtn;

  /**
   * The parameters after rootView are in alphabetical order, which is neither the field
   * declaration order nor the lookup order in bind. Five parameters are InputViews and two are
   * MaterialButtons, so swapping two arguments of the same type still compiles and leaves a field
   * pointing at the wrong view.
   */
  public FragmentMailVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton mvBackBtn, @NonNull InputView mvLastNameInput, @NonNull InputView mvMailInput, @NonNull InputView mvNameInput, @NonNull MaterialButton mvNextBtn, @NonNull InputView mvPasswordInput, @NonNull InputView mvPhoneNumberInput, @NonNull CountryCodePicker mvPhoneNumberPrefix) {
    this.rootView = rootView;
    this.mvBackBtn = mvBackBtn;
    this.mvLastNameInput = mvLastNameInput;
    this.mvMailInput = mvMailInput;
    this.mvNameInput = mvNameInput;
    this.mvNextBtn = mvNextBtn;
    this.mvPasswordInput = mvPasswordInput;
    this.mvPhoneNumberInput = mvPhoneNumberInput;
    this.mvPhoneNumberPrefix = mvPhoneNumberPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind obtained by casting its argument, so it is always the layout's
    // own ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false and attaches separately below. That way root is the
    // inflated layout itself and not the parent that LayoutInflater returns when it attaches,
    // while passing parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.fragment_mail_verification, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. addView runs before bind, so the view is
      // already attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching. On a break, id holds the first id that was
    // not found, and the lookups after it are never attempted.
    missingId: {
      id = R.id.mvNameInput;
      // findChildViewById searches the children of rootView. Its generic result is checked on
      // assignment, so a view with this id but another class raises ClassCastException instead of
      // returning null.
      InputView mvNameInput = ViewBindings.findChildViewById(rootView, id);
      if (mvNameInput == null) {
        break missingId;
      }
      id = R.id.mvLastNameInput;
      InputView mvLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (mvLastNameInput == null) {
        break missingId;
      }
      id = R.id.mvMailInput;
      InputView mvMailInput = ViewBindings.findChildViewById(rootView, id);
      if (mvMailInput == null) {
        break missingId;
      }
      id = R.id.mvPhoneNumberPrefix;
      CountryCodePicker mvPhoneNumberPrefix = ViewBindings.findChildViewById(rootView, id);
      if (mvPhoneNumberPrefix == null) {
        break missingId;
      }
      id = R.id.mvPhoneNumberInput;
      InputView mvPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mvPhoneNumberInput == null) {
        break missingId;
      }
      id = R.id.mvPasswordInput;
      InputView mvPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (mvPasswordInput == null) {
        break missingId;
      }
      id = R.id.mvNextBtn;
      MaterialButton mvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (mvNextBtn == null) {
        break missingId;
      }
      id = R.id.mvBackBtn;
      MaterialButton mvBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (mvBackBtn == null) {
        break missingId;
      }
      // This cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new FragmentMailVerificationBinding((ConstraintLayout) rootView, mvBackBtn, mvLastNameInput, mvMailInput, mvNameInput, mvNextBtn, mvPasswordInput, mvPhoneNumberInput, mvPhoneNumberPrefix);
    }
    // getResourceName gives the full package:type/entry form. For example, if mvMailInput is
    // missing, the first two lookups succeed and the message ends in id/mvMailInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
