/*
 * Holds typed references to the nine required views of fragment_login: four buttons, email and
 * password inputs, title and subtitle texts and a switch. The inflate overloads create the tree
 * and pass it to bind, which finds each view by id in field order and builds the holder. The first
 * view not found ends the search with a NullPointerException naming its id. Callers reach the root
 * only through getRoot, since its field is private.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.InputView;
import pl.express.traficar.R;

/**
 * Binding of fragment_login.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button biometricButton;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final InputView loginEmailInput;

  @NonNull
  public final InputView loginPasswordInput;

  @NonNull
  public final TextView loginSubtitle;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * Arguments are stored as given and follow the field order; four are Button and two are
   * InputView, so keep bind's argument order matched to this list.
   */
  public FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button biometricButton,
      @NonNull Button createAccountButton,
      @NonNull Button forgotPasswordButton,
      @NonNull Button loginButton,
      @NonNull InputView loginEmailInput,
      @NonNull InputView loginPasswordInput,
      @NonNull TextView loginSubtitle,
      @NonNull TextView loginTitle,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.biometricButton = biometricButton;
    this.createAccountButton = createAccountButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginEmailInput = loginEmailInput;
    this.loginPasswordInput = loginPasswordInput;
    this.loginSubtitle = loginSubtitle;
    this.loginTitle = loginTitle;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent by hand when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view; for example, if
    // only toggle is missing, all eight earlier lookups succeed and the message names toggle.
    missingId: {
      id = R.id.biometricButton;
      Button biometricButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricButton == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginEmailInput;
      InputView loginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInput == null) {
        break missingId;
      }

      id = R.id.loginPasswordInput;
      InputView loginPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInput == null) {
        break missingId;
      }

      id = R.id.loginSubtitle;
      TextView loginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginSubtitle == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The switch is searched last, so its absence is reported only when every other view exists.
      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type makes this cast throw
      // ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, biometricButton, createAccountButton, forgotPasswordButton, loginButton, loginEmailInput, loginPasswordInput, loginSubtitle, loginTitle, toggle);
    }
    // getResourceName gives a name such as package:id/toggle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
