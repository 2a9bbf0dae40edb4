/*
 * Holds a form screen's views under a CoordinatorLayout root: title and header text, an input
 * field, a button, and three nested bindings, one ViewConfirmationLoaderBinding and two
 * TimePickerBinding. The constructor stores each argument in its field, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ViewConfirmationLoaderBinding toolbarBinding;

  /**
   * includedBinding and initiateAccBinding share the TimePickerBinding type, so passing them in
   * swapped order compiles but binds each name to the other's views.
   */
  @NonNull
  public final TimePickerBinding includedBinding;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TimePickerBinding initiateAccBinding;

  @NonNull
  public final TextView titleView;

  public FormScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull ViewConfirmationLoaderBinding toolbarBinding,
      @NonNull TimePickerBinding includedBinding, @NonNull TextView headerView,
      @NonNull EditText inputField, @NonNull TimePickerBinding initiateAccBinding,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.toolbarBinding = toolbarBinding;
    this.includedBinding = includedBinding;
    this.headerView = headerView;
    this.inputField = inputField;
    this.initiateAccBinding = initiateAccBinding;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
