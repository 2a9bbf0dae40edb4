/*
 * Looks up an action button, a close button, a text label and a checkbox under an inflated
 * ConstraintLayout and keeps them as typed fields. bind resolves each ID in a fixed order and
 * passes the found views to the constructor. The constructor stores the close button, the label
 * and the checkbox twice, once under each of two names, so both names read the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageButton iconButton;

  @NonNull
  public final TextView label;

  /** The same view as iconButton, under the name callers use. */
  @NonNull
  public final ImageButton closeBtn;

  /** The same view as label, under the name callers use. */
  @NonNull
  public final TextView descriptionCheckbox;

  /** The same view as checkBox, under the name callers use. */
  @NonNull
  public final CheckBox infoCheckBox;

  /**
   * The parameter order (root, icon button, label, action button, checkbox) differs from the field
   * order, so bind passes closeBtn, descriptionCheckbox and infoCheckBox into the second, third
   * and fifth slots.
   */
  public CheckBoxFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton iconButton, @NonNull final TextView label,
      @NonNull final Button actionButton, @NonNull final CheckBox checkBox) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.label = label;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.closeBtn = iconButton;
    this.descriptionCheckbox = label;
    this.infoCheckBox = checkBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxFormBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that lookup, so the exception names
    // that view; for example, a layout lacking only descriptionCheckbox passes two checks and
    // fails on the third.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.descriptionCheckbox;
      TextView descriptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCheckbox == null) {
        break missingId;
      }

      id = R.id.infoCheckBox;
      CheckBox infoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckBox == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, because the lookups above checked only the children.
      return new CheckBoxFormBinding((ConstraintLayout) rootView, closeBtn, descriptionCheckbox,
          actionButton, infoCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
