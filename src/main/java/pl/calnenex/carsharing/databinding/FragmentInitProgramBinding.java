/*
 * Holds typed references to the six required views of fragment_init_program: a close image, title
 * and subtitle texts, a check box and two buttons. The inflate overloads create the tree and pass
 * it to bind, which finds each view by id in turn and builds the holder. A view that cannot be
 * found ends the search with a NullPointerException naming its id.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_init_program.
 */
public final class FragmentInitProgramBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CheckBox infoCheckBox;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final MaterialButton resignButton;

  /**
   * Parameters follow a different order from the fields, with title and subtitle both TextView and
   * the two buttons both MaterialButton, so keep bind's argument order matched to this list.
   */
  public FragmentInitProgramBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn, @NonNull CheckBox infoCheckBox, @NonNull MaterialButton okButton, @NonNull MaterialButton resignButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.infoCheckBox = infoCheckBox;
    this.okButton = okButton;
    this.resignButton = resignButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_init_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are searched in field order; if only resignButton is missing, the five earlier lookups
    // succeed, id ends as R.id.resignButton, and that name appears in the message.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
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
      id = R.id.infoCheckBox;
      CheckBox infoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckBox == null) {
        break missingId;
      }
      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      id = R.id.resignButton;
      MaterialButton resignButton = ViewBindings.findChildViewById(rootView, id);
      if (resignButton == null) {
        break missingId;
      }
      // Fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentInitProgramBinding((ConstraintLayout) rootView, closeBtn, infoCheckBox, okButton, resignButton, subtitle, title);
    }
    // Reached only after a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
