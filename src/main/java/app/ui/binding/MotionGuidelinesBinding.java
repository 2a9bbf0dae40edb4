/*
 * Checks that an inflated MotionLayout contains a fixed set of Guideline views and wraps the root
 * as a ViewBinding. bind runs one lookup per ID, stops at the first lookup that returns null, and
 * throws with that ID's resource name; if every lookup succeeds, it returns a binding. The
 * guidelines it finds are discarded, so the binding exposes only rootView and callers must look
 * guidelines up themselves. Nothing is kept between calls, and each bind call starts the lookups
 * again from the first ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class MotionGuidelinesBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  /**
   * The constructor accepts any MotionLayout without checking for guidelines; only bind performs
   * that check.
   */
  public MotionGuidelinesBinding(@NonNull final MotionLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the MotionLayout typed as View, as the ViewBinding interface requires; use rootView
    // directly to call MotionLayout methods.
    return rootView;
  }

  /**
   * Takes a MotionLayout rather than a plain View, so the result needs no cast of the root, unlike
   * the bind methods that cast their root.
   */
  @NonNull
  public static MotionGuidelinesBinding bind(@NonNull final MotionLayout rootView) {
    // id is reassigned before each lookup and is read only after a break, where it holds the ID
    // whose lookup failed.
    int id;
    // Every guideline of the layout has to be present.
    missingId: {
      // The 26 horizontal IDs are checked first, in increasing order of the number in each name,
      // and then the 31 vertical IDs in the same way.
      id = R.id.guideline_horizontal_02;
      // Because of the cast to Guideline, a view that carries this ID but is of another class ends
      // in ClassCastException rather than the missing-view message; null passes the cast and
      // reaches the break.
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_05;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // A break skips every later check, so if guideline_horizontal_09 and guideline_horizontal_40
      // are both absent, only guideline_horizontal_09 is reported, and the second shows up only on
      // a later run.
      id = R.id.guideline_horizontal_09;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_10;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_14;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_15;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_20;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_22;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_25;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_30;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_33;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_35;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_40;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_45;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Each lookup searches below rootView from the start, so one successful bind runs 57
      // separate searches of the view tree.
      id = R.id.guideline_horizontal_50;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_55;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_60;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_65;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // guideline_horizontal_65 and guideline_horizontal_66 are separate IDs with separate checks;
      // removing either one from the layout makes bind fail even if the other remains.
      id = R.id.guideline_horizontal_66;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_70;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_75;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_80;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_85;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_90;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_95;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // guideline_horizontal_98 is the last horizontal check; getting past it means all 26
      // horizontal guidelines were found.
      id = R.id.guideline_horizontal_98;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Vertical checks start here; guideline_vertical_05 and guideline_horizontal_05 are distinct
      // IDs, so each must exist on its own.
      id = R.id.guideline_vertical_03;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_05;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_07;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_10;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_14;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_15;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_20;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_25;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_30;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_35;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_40;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_45;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // guideline_vertical_48 through guideline_vertical_52 are five IDs checked one by one, and
      // any single one missing stops bind.
      id = R.id.guideline_vertical_48;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_49;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_50;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_51;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_52;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_55;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_59;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_60;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_65;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_68;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_70;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_72;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_75;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_80;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_85;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_90;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_93;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_95;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Worked case: if only guideline_vertical_97 is absent, all 56 earlier lookups succeed and
      // this one breaks out, so the exception names guideline_vertical_97.
      id = R.id.guideline_vertical_97;
      if ((Guideline) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // This line is reached only when all 57 lookups returned non-null; the Guideline references
      // were never stored, so the result carries rootView alone.
      return new MotionGuidelinesBinding(rootView);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID cannot be resolved.
    final String missingId = rootView.getResources().getResourceName(id);
    // A failure shows up as a NullPointerException whose message ends in the missing guideline's
    // full resource name; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
