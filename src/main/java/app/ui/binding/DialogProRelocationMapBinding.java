/*
 * Locates a MapView and a button in the dialog_pro_relocation_map layout and exposes them as typed
 * fields. inflate creates the views and calls bind. bind finds the button first, then the map, and
 * throws naming the first id that is not found. The binding does not forward lifecycle calls to
 * the MapView; the holder must do that for the map to work.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

public final class DialogProRelocationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton greyButton;

  @NonNull
  public final MapView mapMv;

  /**
   * Public and unchecked; callers passing views directly take over the guarantee that bind
   * otherwise gives.
   */
  public DialogProRelocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton greyButton,
      @NonNull MapView mapMv) {
    this.rootView = rootView;
    this.greyButton = greyButton;
    this.mapMv = mapMv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProRelocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProRelocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent is used for layout parameters during inflation and is attached to
    // separately, so the binding always wraps the dialog root.
    View root = inflater.inflate(R.layout.dialog_pro_relocation_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProRelocationMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.greyButton;
      // The lookup order here, greyButton before mapMv, decides which id is reported when both are
      // missing.
      MaterialButton greyButton = ViewBindings.findChildViewById(rootView, id);
      if (greyButton == null) {
        break missingId;
      }

      id = R.id.mapMv;
      // The Google Maps MapView needs its host to call its lifecycle methods, such as onCreate and
      // onResume; only finding the view happens here.
      MapView mapMv = ViewBindings.findChildViewById(rootView, id);
      if (mapMv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type.
      return new DialogProRelocationMapBinding((ConstraintLayout) rootView, greyButton, mapMv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
