/*
 * Binds the fragment_edit_profile_contact_details layout. It has a title, a country code picker,
 * an InputView, an info icon with tooltip text and an update button. bind resolves the six
 * children by ID in that order and builds the binding through a public constructor that takes them
 * in alphabetical order. A missing view raises a NullPointerException with the resource name of
 * the first absent ID. A view of the wrong class under one of these IDs fails instead with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hbb20.CountryCodePicker;
import pl.calnenex.carsharing.util.views.InputView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_edit_profile_contact_details.
 */
public final class FragmentEditProfileContactDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView profileEditContactTitleTv;

  /**
   * CountryCodePicker from the hbb20 library; the binding only holds the reference and configures
   * nothing on it.
   */
  @NonNull
  public final CountryCodePicker phoneNumberPrefixPicker;

  /**
   * InputView from the app's util package; the element in the layout must be of this class, or the
   * assignment in bind fails.
   */
  @NonNull
  public final InputView editProfileContactIV;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView profileEditContactTooltipTv;

  @NonNull
  public final Button editProfileContactUpdateBtn;

  /**
   * Parameter order is alphabetical by field name and differs from bind's lookup order; the two
   * TextView parameters can be swapped without a compile error.
   */
  public FragmentEditProfileContactDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull InputView editProfileContactIV, @NonNull Button editProfileContactUpdateBtn, @NonNull ImageView iconInfo, @NonNull CountryCodePicker phoneNumberPrefixPicker, @NonNull TextView profileEditContactTitleTv, @NonNull TextView profileEditContactTooltipTv) {
    this.rootView = rootView;
    this.editProfileContactIV = editProfileContactIV;
    this.editProfileContactUpdateBtn = editProfileContactUpdateBtn;
    this.iconInfo = iconInfo;
    this.phoneNumberPrefixPicker = phoneNumberPrefixPicker;
    this.profileEditContactTitleTv = profileEditContactTitleTv;
    this.profileEditContactTooltipTv = profileEditContactTooltipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching, when requested, happens
    // just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileContactDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break carries the exact ID that failed; for
    // example, phoneNumberPrefixPicker is reported when only the title was found.
    missingId: {
      id = R.id.profileEditContactTitleTv;
      TextView profileEditContactTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactTitleTv == null) {
        break missingId;
      }
      id = R.id.phoneNumberPrefixPicker;
      // The generic lookup returns whatever type the variable declares, so the picker needs no
      // explicit cast here.
      CountryCodePicker phoneNumberPrefixPicker = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberPrefixPicker == null) {
        break missingId;
      }
      id = R.id.editProfileContactIV;
      InputView editProfileContactIV = ViewBindings.findChildViewById(rootView, id);
      if (editProfileContactIV == null) {
        break missingId;
      }
      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }
      id = R.id.profileEditContactTooltipTv;
      TextView profileEditContactTooltipTv = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactTooltipTv == null) {
        break missingId;
      }
      id = R.id.editProfileContactUpdateBtn;
      Button editProfileContactUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileContactUpdateBtn == null) {
        break missingId;
      }
      // Arguments follow the constructor's alphabetical order, not the lookup order above.
      return new FragmentEditProfileContactDetailsBinding((ConstraintLayout) rootView, editProfileContactIV, editProfileContactUpdateBtn, iconInfo, phoneNumberPrefixPicker, profileEditContactTitleTv, profileEditContactTooltipTv);
    }
    // getResourceName gives the full name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
