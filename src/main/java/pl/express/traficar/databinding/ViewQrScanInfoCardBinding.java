/*
 * Binds R.layout.view_qr_scan_info_card, whose root is a MaterialCardView with no children looked
 * up by ID, so the binding holds only that root. ActivityQrCodeScannerBinding.bind wraps an
 * already-found card view through bind, while inflate creates a fresh one.
 */
package pl.express.traficar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import pl.express.traficar.R;

/** View binding for layout/view_qr_scan_info_card.xml. */
public final class ViewQrScanInfoCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  public ViewQrScanInfoCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrScanInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrScanInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_qr_scan_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrScanInfoCardBinding bind(@NonNull View rootView) {
    // This is the only check. With no children to find, a null root is reported here by name, and
    // any other root must be a MaterialCardView or the cast below throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewQrScanInfoCardBinding((MaterialCardView) rootView);
  }
}
