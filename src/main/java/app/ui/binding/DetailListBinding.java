/*
 * Binds a list-detail layout by finding four children of a ConstraintLayout root by id, then
 * exposes each one under two names. bind does the lookups and throws if any child is absent. The
 * constructor then assigns each view to both its descriptive field and its id-style field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;

public final class DetailListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView subtitleText;

  /** The same view as iconImage, under the name callers use. */
  @NonNull
  public final ImageView xAddBtn;

  /** The same view as titleText, under the name callers use. */
  @NonNull
  public final TextView xTitleTv;

  /** The same view as itemList, under the name callers use. */
  @NonNull
  public final RecyclerView xPhotoThumbnailsRecycler;

  /** The same view as subtitleText, under the name callers use. */
  @NonNull
  public final TextView xDescriptionTv;

  public DetailListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull RecyclerView itemList,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.xAddBtn = iconImage;
    this.xTitleTv = titleText;
    this.xPhotoThumbnailsRecycler = itemList;
    this.xDescriptionTv = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Every break skips the return and falls through to the throw. Lookups run in the order
    // xAddBtn, xDescriptionTv, xPhotoThumbnailsRecycler, xTitleTv, so if several views are missing
    // only the first of these is reported.
    missingId: {
      id = R.id.xAddBtn;
      ImageView xAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (xAddBtn == null) {
        break missingId;
      }

      id = R.id.xDescriptionTv;
      TextView xDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (xDescriptionTv == null) {
        break missingId;
      }

      id = R.id.xPhotoThumbnailsRecycler;
      RecyclerView xPhotoThumbnailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (xPhotoThumbnailsRecycler == null) {
        break missingId;
      }

      id = R.id.xTitleTv;
      TextView xTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xTitleTv == null) {
        break missingId;
      }

      // The constructor wants the title before the recycler and the description last, so the
      // arguments are reordered from the lookup order. The cast throws ClassCastException when
      // rootView is not a ConstraintLayout.
      return new DetailListBinding((ConstraintLayout) rootView, xAddBtn, xTitleTv,
          xPhotoThumbnailsRecycler, xDescriptionTv);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
