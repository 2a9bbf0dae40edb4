/*
 * Binds the fragment_rate_app_survey layout: an ImageView, a RecyclerView and a MaterialButton
 * under a ConstraintLayout root. inflate builds the tree and hands the root to bind. bind fails on
 * the first of the three ids it cannot find and otherwise passes them to the constructor.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_rate_app_survey.xml. */
public final class FragmentRateAppSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Bound as a bare RecyclerView; no adapter is set here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton sendBtn;

  public FragmentRateAppSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn,
      @NonNull RecyclerView list,
      @NonNull MaterialButton sendBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.list = list;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateAppSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_app_survey, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateAppSurveyBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order closeBtn, list, sendBtn. The first missing one ends the
    // block with id still holding its value.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentRateAppSurveyBinding((ConstraintLayout) rootView, closeBtn, list, sendBtn);
    }
    // The message names the missing view by resource name, not by its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
