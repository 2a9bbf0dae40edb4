/*
 * Groups a ConstraintLayout root with a file-picker view, an edit text and a button. Each field is
 * final and set once in the constructor, and getRoot hands back the ConstraintLayout as the
 * top-level view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView;
import androidx.viewbinding.ViewBinding;

public final class AddFileBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AddFileView addFileView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button button;

  /**
   * Arguments are stored exactly as given; nothing checks that the three children really sit
   * inside root.
   */
  public AddFileBinding(@NonNull ConstraintLayout root, @NonNull AddFileView addFileView,
      @NonNull EditText editText, @NonNull Button button) {
    this.root = root;
    this.addFileView = addFileView;
    this.editText = editText;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
