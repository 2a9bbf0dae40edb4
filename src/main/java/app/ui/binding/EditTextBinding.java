/*
 * Pairs an EditText with a MaterialButton under a CoordinatorLayout root. The constructor stores
 * the three views, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class EditTextBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The typed text lives only in inputField; this class keeps no copy of it.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final MaterialButton submitButton;

  public EditTextBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText inputField,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
