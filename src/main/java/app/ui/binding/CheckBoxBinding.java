package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root holding a single CheckBox.
 */
public final class CheckBoxBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Stores root and checkBox as given, in that order.
   */
  public CheckBoxBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox) {
    this.root = root;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
