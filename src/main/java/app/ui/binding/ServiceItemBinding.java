package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import l5.ViewBinding;
import l5.b_2;
import pl.express.traficar.R;

/**
 * The icons are bound from the ids cleaningIc, refuelingIc and relocationIc, so field and id names
 * differ.
 */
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
   * The three icons are all ImageViews passed by position (cleaning, refueling, relocation), so a
   * swap compiles unnoticed.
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

  /**
   * Lookup order is chevron, cleaningIc, refuelingIc, relativeLayout, relocationIc, subTitleTv,
   * titleTv. The first lookup returning null is the one named in the exception.
   */
  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = (ImageView) b_2.a(R.id.chevron, rootView);
      if (chevron != null) {
        id = R.id.cleaningIc;
        ImageView cleaningIc = (ImageView) b_2.a(R.id.cleaningIc, rootView);
        if (cleaningIc != null) {
          id = R.id.refuelingIc;
          ImageView refuelingIc = (ImageView) b_2.a(R.id.refuelingIc, rootView);
          if (refuelingIc != null) {
            id = R.id.relativeLayout;
            // The id relativeLayout is cast to LinearLayout, so a view of another type there
            // throws ClassCastException.
            LinearLayout relativeLayout = (LinearLayout) b_2.a(R.id.relativeLayout, rootView);
            if (relativeLayout != null) {
              id = R.id.relocationIc;
              ImageView relocationIc = (ImageView) b_2.a(R.id.relocationIc, rootView);
              if (relocationIc != null) {
                id = R.id.subTitleTv;
                TextView subTitleTv = (TextView) b_2.a(R.id.subTitleTv, rootView);
                if (subTitleTv != null) {
                  id = R.id.titleTv;
                  TextView titleTv = (TextView) b_2.a(R.id.titleTv, rootView);
                  if (titleTv != null) {
                    // The root is cast to ConstraintLayout, so a root of another type throws
                    // ClassCastException.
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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
