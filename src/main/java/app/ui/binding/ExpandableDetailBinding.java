/*
 * Collects the views of a detail card under an outer ConstraintLayout root: an inner container, a
 * divider, an ExpandableLayout, icons, texts, two buttons and a RecyclerView. getRoot returns the
 * outer layout, while container is a separate ConstraintLayout field. Each reference is set once
 * in the constructor and never changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.ExpandableLayout;

public final class ExpandableDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Button cancellationButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments come in an order unlike the field order. The two ConstraintLayouts go root
   * first, then container, and the two Buttons go cancellation, then info. The four TextViews go
   * footer, info and status, with title last, and the two ImageViews go arrow, then icon.
   * Same-typed arguments passed out of this order compile but bind the wrong views.
   */
  public ExpandableDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout container, @NonNull TextView footerText,
      @NonNull Button cancellationButton, @NonNull Button infoButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView infoText, @NonNull TextView statusText,
      @NonNull ImageView arrowImage, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cancellationButton = cancellationButton;
    this.container = container;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.infoButton = infoButton;
    this.infoText = infoText;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
