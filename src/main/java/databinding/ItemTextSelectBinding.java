/*
 * Binds item_text_select, a row with a RadioButton and a text label, and exposes both as typed
 * fields. inflate inflates the layout and passes the root to bind, which checks both views before
 * constructing the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ItemTextSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * labelText is bound from R.id.title.
   */
  @NonNull
  public final TextView labelText;

  /**
   * radioButton is bound from R.id.checkbox. The view under that id must be a RadioButton, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton radioButton;

  /**
   * The radio button is passed before the label, the reverse of the field declaration order.
   */
  public ItemTextSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens through addView, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The radio button is checked first, so if both views are missing the message names the
    // checkbox id.
    missingId: {
      id = R.id.checkbox;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the layout.
      return new ItemTextSelectBinding((ConstraintLayout) rootView, radioButton, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
