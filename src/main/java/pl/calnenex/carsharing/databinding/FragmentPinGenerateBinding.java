/*
 * Wraps the fragment_pin_generate layout in a holder with final fields for four of its views.
 * inflate creates the tree and passes its root to bind. bind requires eight ids under the root but
 * keeps only four: divider, imageView2, security2FASubtitle and security2FATitle are checked for
 * presence and then dropped, so the layout must still contain them or bind throws.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/fragment_pin_generate.xml. */
public final class FragmentPinGenerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final Button greyButton;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView infoText;

  /**
   * Takes only the four kept views; the four checked-only views have no parameter or field.
   */
  public FragmentPinGenerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextNumber,
      @NonNull Button greyButton,
      @NonNull ConstraintLayout infoLayout,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.editTextNumber = editTextNumber;
    this.greyButton = greyButton;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_pin_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinGenerateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If imageView2 is absent, id is left
      // at R.id.imageView2 and the exception names it, even though editTextNumber and greyButton
      // were already found.
      id = R.id.divider;
      // Looked up only to require its presence; the local is not stored.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.greyButton;
      Button greyButton = ViewBindings.findChildViewById(rootView, id);
      if (greyButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.security2FASubtitle;
      View security2FASubtitle = ViewBindings.findChildViewById(rootView, id);
      if (security2FASubtitle == null) {
        break missingId;
      }

      id = R.id.security2FATitle;
      View security2FATitle = ViewBindings.findChildViewById(rootView, id);
      if (security2FATitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and only the four kept views are passed on.
      return new FragmentPinGenerateBinding((ConstraintLayout) rootView, editTextNumber, greyButton, infoLayout, infoText);
    }
    // id still holds the id of the lookup that returned null, which getResourceName turns into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
