/*
 * Wraps the fragment_pelda_za layout, a ConstraintLayout holding one MapView, in a holder with
 * final fields. inflate creates the tree and hands its root to bind, which finds mapMv and either
 * returns the holder or throws when it is absent.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import pl.express.traficar.R;

/** View binding for layout/fragment_pelda_za.xml. */
public final class FragmentPeldaZaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapMv;

  public FragmentPeldaZaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapMv) {
    this.rootView = rootView;
    this.mapMv = mapMv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeldaZaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeldaZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new root and not the parent; the addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_pelda_za, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeldaZaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapMv;
      MapView mapMv = ViewBindings.findChildViewById(rootView, id);
      if (mapMv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPeldaZaBinding((ConstraintLayout) rootView, mapMv);
    }
    // id still holds R.id.mapMv, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
