/*
 * Gives typed access to the views of the program details layout, under a ConstraintLayout root.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id, in a
 * fixed order, and passes the found views to the constructor. Callers read the public fields after
 * inflate or bind returns; none of them is null once the constructor has run.
 */
package binding;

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
import pl.express.traficar.R;

/** View binding for layout/fragment_program_details.xml. */
public final class FragmentProgramDetailsBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a child of rootView found by the id of the same name. It is filled once
   * in the constructor and never reassigned.
   */
  @NonNull
  public final Button accentBtn;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView infoBlockedDescription;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final Button leaveButton;

  @NonNull
  public final TextView proLeaveDescription;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView savedMoneyLabel;

  @NonNull
  public final TextView savedMoneyValue;

  @NonNull
  public final TextView serviceCountLabel;

  @NonNull
  public final TextView serviceCountValue;

  @NonNull
  public final Button textBtn;

  /**
   * Stores the views exactly as given and checks nothing. bind is the path that makes sure each
   * view exists before calling this.
   */
  public FragmentProgramDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accentBtn,
      @NonNull ImageView background,
      @NonNull TextView discountLabel,
      @NonNull TextView discountValue,
      @NonNull TextView infoBlockedDescription,
      @NonNull TextView infoDescription,
      @NonNull TextView infoTitle,
      @NonNull Button leaveButton,
      @NonNull TextView proLeaveDescription,
      @NonNull ImageView ratingIcon,
      @NonNull TextView ratingLabel,
      @NonNull TextView savedMoneyLabel,
      @NonNull TextView savedMoneyValue,
      @NonNull TextView serviceCountLabel,
      @NonNull TextView serviceCountValue,
      @NonNull Button textBtn) {
    this.rootView = rootView;
    this.accentBtn = accentBtn;
    this.background = background;
    this.discountLabel = discountLabel;
    this.discountValue = discountValue;
    this.infoBlockedDescription = infoBlockedDescription;
    this.infoDescription = infoDescription;
    this.infoTitle = infoTitle;
    this.leaveButton = leaveButton;
    this.proLeaveDescription = proLeaveDescription;
    this.ratingIcon = ratingIcon;
    this.ratingLabel = ratingLabel;
    this.savedMoneyLabel = savedMoneyLabel;
    this.savedMoneyValue = savedMoneyValue;
    this.serviceCountLabel = serviceCountLabel;
    this.serviceCountValue = serviceCountValue;
    this.textBtn = textBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, still supplies layout
    // params for the root, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_program_details, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent. This only happens when the caller
      // asked for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup breaks out of the block, it still names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. Control
    // then falls through to the exception below. The checks run top to bottom, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.accentBtn;
      Button accentBtn = ViewBindings.findChildViewById(rootView, id);
      if (accentBtn == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // carIcon must be present for bind to succeed, although no field keeps it.
      id = R.id.carIcon;
      View carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discountValue;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.infoBlockedDescription;
      TextView infoBlockedDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoBlockedDescription == null) {
        break missingId;
      }

      id = R.id.infoDescription;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.leaveButton;
      Button leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.proLeaveDescription;
      TextView proLeaveDescription = ViewBindings.findChildViewById(rootView, id);
      if (proLeaveDescription == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.savedMoneyLabel;
      TextView savedMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (savedMoneyLabel == null) {
        break missingId;
      }

      id = R.id.savedMoneyValue;
      TextView savedMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (savedMoneyValue == null) {
        break missingId;
      }

      id = R.id.serviceCountLabel;
      TextView serviceCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceCountLabel == null) {
        break missingId;
      }

      id = R.id.serviceCountValue;
      TextView serviceCountValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceCountValue == null) {
        break missingId;
      }

      id = R.id.textBtn;
      Button textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentProgramDetailsBinding((ConstraintLayout) rootView, accentBtn, background, discountLabel, discountValue, infoBlockedDescription, infoDescription, infoTitle, leaveButton, proLeaveDescription, ratingIcon, ratingLabel, savedMoneyLabel, savedMoneyValue, serviceCountLabel, serviceCountValue, textBtn);
    }
    // getResourceName gives the full resource name of the failed id. For example, if infoTitle is
    // absent, id is still R.id.infoTitle here and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
