/*
 * Wraps the fragment_pin_generated layout, a ConstraintLayout with seven child views, in a holder
 * with one final field per view. inflate creates the tree and passes its root to bind, and bind
 * can also be called on an existing tree. bind looks up all seven ids in order and returns the
 * holder only when each is found; otherwise it throws, naming the first missing one.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/fragment_pin_generated.xml. */
public final class FragmentPinGeneratedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final Button greyButton;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView regNumber;

  @NonNull
  public final TextView subtitle;

  /**
   * Public constructor for callers that already hold the views; it stores them without checking
   * their ids.
   */
  public FragmentPinGeneratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView code,
      @NonNull Button greyButton,
      @NonNull ConstraintLayout infoLayout,
      @NonNull TextView infoText,
      @NonNull TextView mileage,
      @NonNull TextView regNumber,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.code = code;
    this.greyButton = greyButton;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.mileage = mileage;
    this.regNumber = regNumber;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than the parent; adding to
    // the parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_pin_generated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinGeneratedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each view found here is stored in a field. The chain stops at the first null, so a missing
      // mileage view leaves id at R.id.mileage and skips regNumber and subtitle.
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.greyButton;
      Button greyButton = ViewBindings.findChildViewById(rootView, id);
      if (greyButton == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.regNumber;
      TextView regNumber = ViewBindings.findChildViewById(rootView, id);
      if (regNumber == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new FragmentPinGeneratedBinding((ConstraintLayout) rootView, code, greyButton, infoLayout, infoText, mileage, regNumber, subtitle);
    }
    // This is only reached by a break, so id names the failed lookup; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
