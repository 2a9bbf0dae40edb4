/*
 * Inflates or wraps the card-info layout, a form made of InputView fields, a check box, two text
 * views, an image, an edit text, two plain views and a MaterialButton. Inflating always ends in
 * bind, which checks fourteen ids in field order and throws on the first one it cannot find. bind
 * then passes the found views to the constructor, whose parameters come in alphabetical order
 * rather than lookup order. Edit the lookups and the constructor call together.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.InputView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_card_info.
 */
public final class FragmentCardInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InputView cardInfoFirstName;

  @NonNull
  public final InputView cardInfoLastName;

  @NonNull
  public final View cardInfoDisableOwnerNameView;

  @NonNull
  public final InputView cardInfoCardName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final InputView cardInfoNumber;

  @NonNull
  public final EditText input;

  @NonNull
  public final InputView cardInfoExpiryDate;

  @NonNull
  public final InputView cardInfoSecurityCode;

  @NonNull
  public final CheckBox cardInfoCheckBox;

  @NonNull
  public final TextView cardPaymentTermsTv;

  @NonNull
  public final TextView cardRodoTv;

  @NonNull
  public final View cardInfoDisableView;

  @NonNull
  public final MaterialButton cardInfoSaveBtn;

  /**
   * Parameters are in alphabetical order, not field or lookup order, and eight of them share the
   * type InputView, so a swapped argument compiles silently; match each by name against bind's
   * call.
   */
  public FragmentCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull InputView cardInfoCardName, @NonNull CheckBox cardInfoCheckBox, @NonNull View cardInfoDisableOwnerNameView, @NonNull View cardInfoDisableView, @NonNull InputView cardInfoExpiryDate, @NonNull InputView cardInfoFirstName, @NonNull InputView cardInfoLastName, @NonNull InputView cardInfoNumber, @NonNull MaterialButton cardInfoSaveBtn, @NonNull InputView cardInfoSecurityCode, @NonNull TextView cardPaymentTermsTv, @NonNull TextView cardRodoTv, @NonNull ImageView icon, @NonNull EditText input) {
    this.rootView = rootView;
    this.cardInfoCardName = cardInfoCardName;
    this.cardInfoCheckBox = cardInfoCheckBox;
    this.cardInfoDisableOwnerNameView = cardInfoDisableOwnerNameView;
    this.cardInfoDisableView = cardInfoDisableView;
    this.cardInfoExpiryDate = cardInfoExpiryDate;
    this.cardInfoFirstName = cardInfoFirstName;
    this.cardInfoLastName = cardInfoLastName;
    this.cardInfoNumber = cardInfoNumber;
    this.cardInfoSaveBtn = cardInfoSaveBtn;
    this.cardInfoSecurityCode = cardInfoSecurityCode;
    this.cardPaymentTermsTv = cardPaymentTermsTv;
    this.cardRodoTv = cardRodoTv;
    this.icon = icon;
    // All fourteen view fields are assigned, each from the parameter with the same name.
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attaching and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the form's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_card_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the throw after this block; the constructor runs only when all
    // fourteen views were found.
    missingId: {
      id = R.id.cardInfoFirstName;
      InputView cardInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoFirstName == null) {
        break missingId;
      }
      id = R.id.cardInfoLastName;
      InputView cardInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLastName == null) {
        break missingId;
      }
      id = R.id.cardInfoDisableOwnerNameView;
      View cardInfoDisableOwnerNameView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoDisableOwnerNameView == null) {
        break missingId;
      }
      id = R.id.cardInfoCardName;
      InputView cardInfoCardName = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoCardName == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.cardInfoNumber;
      InputView cardInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoNumber == null) {
        break missingId;
      }
      // Checked after cardInfoNumber, so if input is absent the error names R.id.input even though
      // the InputView before it was found.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.cardInfoExpiryDate;
      InputView cardInfoExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoExpiryDate == null) {
        break missingId;
      }
      id = R.id.cardInfoSecurityCode;
      InputView cardInfoSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSecurityCode == null) {
        break missingId;
      }
      id = R.id.cardInfoCheckBox;
      CheckBox cardInfoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoCheckBox == null) {
        break missingId;
      }
      id = R.id.cardPaymentTermsTv;
      TextView cardPaymentTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentTermsTv == null) {
        break missingId;
      }
      id = R.id.cardRodoTv;
      TextView cardRodoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardRodoTv == null) {
        break missingId;
      }
      id = R.id.cardInfoDisableView;
      View cardInfoDisableView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoDisableView == null) {
        break missingId;
      }
      // The save button is checked last, so it is reported missing only when every other view
      // exists.
      id = R.id.cardInfoSaveBtn;
      MaterialButton cardInfoSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSaveBtn == null) {
        break missingId;
      }
      // Argument order here follows the constructor's alphabetical parameters, not the lookup
      // order above; the cast requires a ConstraintLayout root.
      return new FragmentCardInfoBinding((ConstraintLayout) rootView, cardInfoCardName, cardInfoCheckBox, cardInfoDisableOwnerNameView, cardInfoDisableView, cardInfoExpiryDate, cardInfoFirstName, cardInfoLastName, cardInfoNumber, cardInfoSaveBtn, cardInfoSecurityCode, cardPaymentTermsTv, cardRodoTv, icon, input);
    }
    // Converts the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
