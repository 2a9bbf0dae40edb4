/*
 * Groups the views of a photo upload form under a ConstraintLayout root: an AddFileView, a camera
 * Button, a description EditText, a category Spinner, an error TextView, an upload MaterialButton
 * and a plain cancel Button. No lookup happens here. The constructor takes views that were already
 * found and keeps them in final fields, so each field points to the same view for the life of the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView;
import androidx.viewbinding.ViewBinding;

public final class AddPhotoFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddFileView addFileView;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final MaterialButton uploadButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final TextView errorText;

  public AddPhotoFormBinding(@NonNull ConstraintLayout rootView, @NonNull AddFileView addFileView,
      @NonNull Button cameraButton, @NonNull EditText descriptionInput,
      @NonNull MaterialButton uploadButton, @NonNull Button cancelButton,
      @NonNull Spinner categorySpinner, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.addFileView = addFileView;
    this.cameraButton = cameraButton;
    this.descriptionInput = descriptionInput;
    this.uploadButton = uploadButton;
    this.cancelButton = cancelButton;
    this.categorySpinner = categorySpinner;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root rather than any child, as the ViewBinding contract
    // expects.
    return rootView;
  }

}
