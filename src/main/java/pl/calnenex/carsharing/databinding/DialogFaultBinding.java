/*
 * Binds the dialog_fault layout under a ConstraintLayout root. It keeps a hide ImageView and a
 * MaterialButton for QR scanning. It also requires two more children, an ImageView and a title
 * TextView, that it never exposes. Creation funnels through bind, which either returns a fully
 * populated holder or throws, naming the first absent id.
 */
package pl.calnenex.carsharing.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

public final class DialogFaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView faultHideBtn;

  @NonNull
  public final MaterialButton faultMainDialogQrScan;

  public DialogFaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView faultHideBtn,
      @NonNull MaterialButton faultMainDialogQrScan) {
    this.rootView = rootView;
    this.faultHideBtn = faultHideBtn;
    this.faultMainDialogQrScan = faultMainDialogQrScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent only triggers the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The order of these four lookups decides which id is reported when several are missing;
      // faultHideBtn comes first.
      id = R.id.faultHideBtn;
      ImageView faultHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (faultHideBtn == null) {
        break missingId;
      }

      // faultIv and faultTitleTv below take part only in the presence check, so removing either
      // from the layout makes bind throw even though no field refers to them.
      id = R.id.faultIv;
      ImageView check_faultIv = ViewBindings.findChildViewById(rootView, id);
      if (check_faultIv == null) {
        break missingId;
      }

      id = R.id.faultMainDialogQrScan;
      MaterialButton faultMainDialogQrScan = ViewBindings.findChildViewById(rootView, id);
      if (faultMainDialogQrScan == null) {
        break missingId;
      }

      id = R.id.faultTitleTv;
      TextView check_faultTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (check_faultTitleTv == null) {
        break missingId;
      }

      // Only two of the four located views reach the holder; the cast requires a ConstraintLayout
      // root.
      return new DialogFaultBinding((ConstraintLayout) rootView, faultHideBtn, faultMainDialogQrScan);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
