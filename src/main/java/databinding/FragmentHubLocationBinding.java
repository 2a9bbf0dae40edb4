/*
 * Binds the fragment_hub_location layout: a ConstraintLayout root holding a TextView, a ChipGroup,
 * a RecyclerView and a MaterialButton. inflate creates the hierarchy and hands it to bind. bind
 * finds each child by id and builds the binding, or throws a NullPointerException naming the first
 * id that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_hub_location.
 */
public final class FragmentHubLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView reservationLocationText;

  @NonNull
  public final ChipGroup cityPicker;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final MaterialButton mapBtn;

  /**
   * The parameter order (cityPicker, locationsList, mapBtn, reservationLocationText) differs from
   * the field and lookup order, so callers must follow this signature rather than the declarations
   * above.
   */
  public FragmentHubLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup cityPicker, @NonNull RecyclerView locationsList, @NonNull MaterialButton mapBtn, @NonNull TextView reservationLocationText) {
    this.rootView = rootView;
    this.cityPicker = cityPicker;
    this.locationsList = locationsList;
    this.mapBtn = mapBtn;
    this.reservationLocationText = reservationLocationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, addView is then called on parent, which must
    // not be null in that case.
    View root = inflater.inflate(R.layout.fragment_hub_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // reservationLocationText is looked up first but passed last. The lookup order only decides
    // which id a failure reports: a layout lacking both cityPicker and mapBtn reports cityPicker.
    missingId: {
      id = R.id.reservationLocationText;
      TextView reservationLocationText = ViewBindings.findChildViewById(rootView, id);
      if (reservationLocationText == null) {
        break missingId;
      }
      id = R.id.cityPicker;
      ChipGroup cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }
      id = R.id.locationsList;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }
      id = R.id.mapBtn;
      MaterialButton mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
        break missingId;
      }
      return new FragmentHubLocationBinding((ConstraintLayout) rootView, cityPicker, locationsList, mapBtn, reservationLocationText);
    }
    // Runs only after a break, when id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
