/*
 * Builds the views of a dialog offering a PDF or photo choice. inflate creates the layout, checks
 * that four child views exist, and wraps the root with the close icon and both buttons. A missing
 * view stops creation with a NullPointerException naming its resource; the R.id.textView view is
 * required but not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class implements viewbinding for dialog_file_type_selector.xml layout file
 */
public final class FileTypeSelectorBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button pdfTypeButton;

  @NonNull
  public final Button photoTypeButton;

  public FileTypeSelectorBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull ImageView closeIcon,
          @NonNull Button pdfTypeButton,
          @NonNull Button photoTypeButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.pdfTypeButton = pdfTypeButton;
    this.photoTypeButton = photoTypeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FileTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {

    // No parent is passed, so the root is created detached and gets no layout params from a
    // parent; the caller must attach it.
    View root = inflater.inflate(R.layout.dialog_file_type_selector, null, false);

    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the failing resource; for example, a missing selectPhotoType reports that
    // name.
    missingId:
    {
      id = R.id.selectClose;
      ImageView icon = ViewBindings.findChildViewById(root, R.id.selectClose);
      if (icon == null) break missingId;

      id = R.id.selectPdfType;
      Button pdf = ViewBindings.findChildViewById(root, R.id.selectPdfType);
      if (pdf == null) break missingId;

      id = R.id.selectPhotoType;
      Button photo = ViewBindings.findChildViewById(root, R.id.selectPhotoType);
      if (photo == null) break missingId;

      id = R.id.textView;
      TextView title = ViewBindings.findChildViewById(root, R.id.textView);
      if (title == null) break missingId;

      return new FileTypeSelectorBinding((ConstraintLayout) root, icon, pdf, photo);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
