/*
 * Binds the fragment_end_out_hot_spot layout: a nested progress-bar binding, a title, a subtitle,
 * a description, five reason texts and a button. bind looks up the children one by one and wraps
 * the progress view in ProgressBarsBinding as soon as it is found. It calls the public constructor
 * only when every ID resolves. The constructor takes its arguments in alphabetical order, which
 * differs from the lookup order. Nine of them are TextView, so the order at the call site is what
 * keeps each field on the right view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_end_out_hot_spot.
 */
public final class FragmentEndOutHotSpotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with ID progress, not the view itself.
   */
  @NonNull
  public final ProgressBarsBinding progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  /**
   * The five reason fields are plain TextView references; this binding holds no selection state
   * for them.
   */
  @NonNull
  public final TextView reasonNoParkingSpace;

  @NonNull
  public final TextView reasonTooLongTravel;

  @NonNull
  public final TextView reasonCloseRoad;

  @NonNull
  public final TextView reasonRoadOneWay;

  @NonNull
  public final TextView reasonOther;

  @NonNull
  public final MaterialButton button;

  /**
   * Takes eleven arguments in alphabetical order; swapping any two TextView ones compiles and
   * points fields at the wrong views.
   */
  public FragmentEndOutHotSpotBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button, @NonNull TextView description, @NonNull ProgressBarsBinding progress, @NonNull TextView reasonCloseRoad, @NonNull TextView reasonNoParkingSpace, @NonNull TextView reasonOther, @NonNull TextView reasonRoadOneWay, @NonNull TextView reasonTooLongTravel, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.progress = progress;
    this.reasonCloseRoad = reasonCloseRoad;
    this.reasonNoParkingSpace = reasonNoParkingSpace;
    this.reasonOther = reasonOther;
    this.reasonRoadOneWay = reasonRoadOneWay;
    this.reasonTooLongTravel = reasonTooLongTravel;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndOutHotSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null, so root layout parameters from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndOutHotSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked, the root is added with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_end_out_hot_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndOutHotSpotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the order below, so when several IDs are absent only the first one is
    // reported.
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped right after its own null check, before the other lookups run.
      ProgressBarsBinding progressBinding = ProgressBarsBinding.bind(progress);
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.reasonNoParkingSpace;
      TextView reasonNoParkingSpace = ViewBindings.findChildViewById(rootView, id);
      if (reasonNoParkingSpace == null) {
        break missingId;
      }
      id = R.id.reasonTooLongTravel;
      TextView reasonTooLongTravel = ViewBindings.findChildViewById(rootView, id);
      if (reasonTooLongTravel == null) {
        break missingId;
      }
      id = R.id.reasonCloseRoad;
      TextView reasonCloseRoad = ViewBindings.findChildViewById(rootView, id);
      if (reasonCloseRoad == null) {
        break missingId;
      }
      id = R.id.reasonRoadOneWay;
      TextView reasonRoadOneWay = ViewBindings.findChildViewById(rootView, id);
      if (reasonRoadOneWay == null) {
        break missingId;
      }
      id = R.id.reasonOther;
      TextView reasonOther = ViewBindings.findChildViewById(rootView, id);
      if (reasonOther == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Reordered arguments match the constructor, with progressBinding passed in place of the raw
      // view.
      return new FragmentEndOutHotSpotBinding((ConstraintLayout) rootView, button, description, progressBinding, reasonCloseRoad, reasonNoParkingSpace, reasonOther, reasonRoadOneWay, reasonTooLongTravel, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
