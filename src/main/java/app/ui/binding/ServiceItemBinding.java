/*
 * Binds an item layout under a ConstraintLayout root: bind looks up seven child ids in order,
 * nesting each lookup inside the success of the previous one, and on full success keeps five of
 * the found views plus the root. A null lookup breaks out with id holding that view's id, which
 * becomes a resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cleaningIcon;

  @NonNull
  public final ImageView refuelingIcon;

  @NonNull
  public final ImageView relocationIcon;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Three ImageView and two TextView parameters are positional; the order must stay cleaning,
   * refueling, relocation, then subtitle before title.
   */
  public ServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cleaningIcon,
      @NonNull ImageView refuelingIcon, @NonNull ImageView relocationIcon,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cleaningIcon = cleaningIcon;
    this.refuelingIcon = refuelingIcon;
    this.relocationIcon = relocationIcon;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron;
      // chevron is required here but not stored; only its presence is checked.
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chevron);
      if (chevron != null) {
        id = R.id.cleaningIc;
        ImageView cleaningIc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cleaningIc);
        if (cleaningIc != null) {
          id = R.id.refuelingIc;
          ImageView refuelingIc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.refuelingIc);
          if (refuelingIc != null) {
            id = R.id.relativeLayout;
            // The relativeLayout id must be a LinearLayout, or this cast throws
            // ClassCastException; like chevron it is only checked, not kept.
            LinearLayout relativeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
            if (relativeLayout != null) {
              id = R.id.relocationIc;
              ImageView relocationIc = (ImageView) ViewBindings.findChildViewById(rootView, R.id.relocationIc);
              if (relocationIc != null) {
                id = R.id.subTitleTv;
                TextView subTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.subTitleTv);
                if (subTitleTv != null) {
                  id = R.id.titleTv;
                  TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
                  if (titleTv != null) {
                    // The layout ids cleaningIc, refuelingIc and relocationIc fill the fields
                    // cleaningIcon, refuelingIcon and relocationIcon.
                    return new ServiceItemBinding((ConstraintLayout) rootView, cleaningIc,
                        refuelingIc, relocationIc, subTitleTv, titleTv);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Example: if only titleTv is absent, all six earlier lookups succeed and the message names
    // R.id.titleTv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
