/*
 * Wraps the fragment_pro_info layout, a ConstraintLayout with eight child views, in a holder with
 * one final field per view. inflate creates the tree and passes its root to bind, and bind can
 * also run on an existing tree. bind looks up the eight ids in order and returns the holder only
 * when each is found; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_pro_info.xml. */
public final class FragmentProInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * greyButton and okButton are both MaterialButtons; which is which depends only on the id each
   * was found under.
   */
  @NonNull
  public final MaterialButton greyButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView proRelocationTutorialInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView warningInfo;

  /**
   * Public so the holder can be built from views already in hand; no id check happens here.
   */
  public FragmentProInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton greyButton,
      @NonNull TextView header,
      @NonNull ImageView icon,
      @NonNull MaterialButton okButton,
      @NonNull TextView proRelocationTutorialInfo,
      @NonNull TextView subtitle,
      @NonNull TextView title,
      @NonNull TextView warningInfo) {
    this.rootView = rootView;
    this.greyButton = greyButton;
    this.header = header;
    this.icon = icon;
    this.okButton = okButton;
    this.proRelocationTutorialInfo = proRelocationTutorialInfo;
    this.subtitle = subtitle;
    this.title = title;
    this.warningInfo = warningInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than the parent, which is
    // what bind needs; attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_pro_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProInfoBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the code after it can read the id of the failed lookup.
    int id;
    missingId: {
      // The chain stops at the first null. If okButton is missing, id is left at R.id.okButton,
      // and greyButton, header and icon, already found, are dropped.
      id = R.id.greyButton;
      MaterialButton greyButton = ViewBindings.findChildViewById(rootView, id);
      if (greyButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.proRelocationTutorialInfo;
      TextView proRelocationTutorialInfo = ViewBindings.findChildViewById(rootView, id);
      if (proRelocationTutorialInfo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningInfo;
      TextView warningInfo = ViewBindings.findChildViewById(rootView, id);
      if (warningInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentProInfoBinding((ConstraintLayout) rootView, greyButton, header, icon, okButton, proRelocationTutorialInfo, subtitle, title, warningInfo);
    }
    // getResourceName turns the failed id into its package:type/entry name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
