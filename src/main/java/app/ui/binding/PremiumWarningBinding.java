/*
 * Checks that a ConstraintLayout root contains two required child views, then wraps only the root;
 * neither found child is kept in a field. An absent child produces a NullPointerException naming
 * its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class PremiumWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PremiumWarningBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id. selraLixWarningIcon is checked
   * before totalScoreTv.
   */
  @NonNull
  public static PremiumWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selraLixWarningIcon;
      ImageView selraLixWarningIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.selraLixWarningIcon);
      if (selraLixWarningIcon != null) {
        id = R.id.totalScoreTv;
        TextView totalScoreTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalScoreTv);
        if (totalScoreTv != null) {
          // Only the root is passed on; the cast throws ClassCastException when rootView is not a
          // ConstraintLayout.
          return new PremiumWarningBinding((ConstraintLayout) rootView);
        }
      }
      break missingId;
    }
    // id is whichever of the two ids was looked up last before the break, since the first null
    // stops further lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
