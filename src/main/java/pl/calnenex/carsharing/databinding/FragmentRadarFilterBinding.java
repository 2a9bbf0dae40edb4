/*
 * Binds a step layout with a ConstraintLayout root: a hide ImageView, a RecyclerView list, a step
 * label and a next button. The inflate overloads inflate the layout resource and pass it to bind.
 * bind looks up the views in declaration order and throws, naming the first missing ID, before any
 * binding is built.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_radar_filter.xml. */
public final class FragmentRadarFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView radarFilterHideBtn;

  /**
   * The RecyclerView is bound as is; setting up its adapter and layout manager is left to whoever
   * uses this binding.
   */
  @NonNull
  public final RecyclerView radarFilterList;

  @NonNull
  public final TextView radarFilterStep;

  @NonNull
  public final MaterialButton radarNextBtn;

  public FragmentRadarFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView radarFilterHideBtn,
      @NonNull RecyclerView radarFilterList,
      @NonNull TextView radarFilterStep,
      @NonNull MaterialButton radarNextBtn) {
    this.rootView = rootView;
    this.radarFilterHideBtn = radarFilterHideBtn;
    this.radarFilterList = radarFilterList;
    this.radarFilterStep = radarFilterStep;
    this.radarNextBtn = radarNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_radar_filter, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id naming the lookup that returned null.
    missingId: {
      id = R.id.radarFilterHideBtn;
      ImageView radarFilterHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarFilterHideBtn == null) {
        break missingId;
      }

      id = R.id.radarFilterList;
      RecyclerView radarFilterList = ViewBindings.findChildViewById(rootView, id);
      if (radarFilterList == null) {
        break missingId;
      }

      id = R.id.radarFilterStep;
      TextView radarFilterStep = ViewBindings.findChildViewById(rootView, id);
      if (radarFilterStep == null) {
        break missingId;
      }

      id = R.id.radarNextBtn;
      MaterialButton radarNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (radarNextBtn == null) {
        break missingId;
      }

      // Only reached when all four views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentRadarFilterBinding((ConstraintLayout) rootView, radarFilterHideBtn, radarFilterList, radarFilterStep, radarNextBtn);
    }
    // Example: if radarNextBtn alone is missing, the three views before it are found and
    // discarded, and the message names radarNextBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
