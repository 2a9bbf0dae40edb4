/*
 * Wraps the dialog_car_closing_error layout in typed fields: three buttons, an image, five text
 * views and a RecyclerView. inflate creates the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind resolves each id in turn and stops at the first missing one with an
 * exception naming it. The holder of the binding wires click handlers and fills the list; this
 * class only locates the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class DialogCarClosingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button carErrorCancelBtn;

  @NonNull
  public final Button carErrorEndRentalBtn;

  @NonNull
  public final TextView carErrorHelplineTv;

  @NonNull
  public final ImageView carErrorImage;

  @NonNull
  public final Button carErrorReturnBtn;

  @NonNull
  public final TextView carErrorT1;

  @NonNull
  public final TextView carErrorT2;

  @NonNull
  public final TextView carErrorT3;

  @NonNull
  public final TextView carErrorT4;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike bind, this public constructor checks nothing and takes the views in exactly this
   * parameter order. Several parameters share a type (three Buttons, five TextViews), so swapped
   * arguments still compile but bind the wrong views.
   */
  public DialogCarClosingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button carErrorCancelBtn,
      @NonNull Button carErrorEndRentalBtn,
      @NonNull TextView carErrorHelplineTv,
      @NonNull ImageView carErrorImage,
      @NonNull Button carErrorReturnBtn,
      @NonNull TextView carErrorT1,
      @NonNull TextView carErrorT2,
      @NonNull TextView carErrorT3,
      @NonNull TextView carErrorT4,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.carErrorCancelBtn = carErrorCancelBtn;
    this.carErrorEndRentalBtn = carErrorEndRentalBtn;
    this.carErrorHelplineTv = carErrorHelplineTv;
    this.carErrorImage = carErrorImage;
    this.carErrorReturnBtn = carErrorReturnBtn;
    this.carErrorT1 = carErrorT1;
    this.carErrorT2 = carErrorT2;
    this.carErrorT3 = carErrorT3;
    this.carErrorT4 = carErrorT4;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarClosingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, so
    // the dialog root keeps only what its container later assigns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarClosingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if asked for, happens in the next step, so the
    // returned root is the dialog view itself.
    View root = inflater.inflate(R.layout.dialog_car_closing_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarClosingErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break inside this block skips the return and lands on the exception below, with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.carErrorCancelBtn;
      Button carErrorCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (carErrorCancelBtn == null) {
        break missingId;
      }

      id = R.id.carErrorEndRentalBtn;
      Button carErrorEndRentalBtn = ViewBindings.findChildViewById(rootView, id);
      if (carErrorEndRentalBtn == null) {
        break missingId;
      }

      id = R.id.carErrorHelplineTv;
      TextView carErrorHelplineTv = ViewBindings.findChildViewById(rootView, id);
      if (carErrorHelplineTv == null) {
        break missingId;
      }

      id = R.id.carErrorReturnBtn;
      Button carErrorReturnBtn = ViewBindings.findChildViewById(rootView, id);
      if (carErrorReturnBtn == null) {
        break missingId;
      }

      id = R.id.carErrorT1;
      TextView carErrorT1 = ViewBindings.findChildViewById(rootView, id);
      if (carErrorT1 == null) {
        break missingId;
      }

      id = R.id.carErrorT2;
      TextView carErrorT2 = ViewBindings.findChildViewById(rootView, id);
      if (carErrorT2 == null) {
        break missingId;
      }

      id = R.id.carErrorT3;
      TextView carErrorT3 = ViewBindings.findChildViewById(rootView, id);
      if (carErrorT3 == null) {
        break missingId;
      }

      id = R.id.carErrorT4;
      TextView carErrorT4 = ViewBindings.findChildViewById(rootView, id);
      if (carErrorT4 == null) {
        break missingId;
      }

      // This view's resource id is written car_error_image while its field is carErrorImage. It is
      // looked up after the four text views even though it is the fifth constructor argument, so a
      // missing image is reported only after those four have been found. The error message shows
      // the resource name car_error_image.
      id = R.id.car_error_image;
      ImageView carErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (carErrorImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the value is cast to RecyclerView on assignment. A view
      // of another class under this id fails with ClassCastException rather than the missing-view
      // exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the order of the lookups
      // above. The root cast assumes the layout root is a ConstraintLayout.
      return new DialogCarClosingErrorBinding((ConstraintLayout) rootView, carErrorCancelBtn, carErrorEndRentalBtn, carErrorHelplineTv, carErrorImage, carErrorReturnBtn, carErrorT1, carErrorT2, carErrorT3, carErrorT4, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
