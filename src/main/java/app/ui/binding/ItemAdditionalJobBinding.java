/*
 * Binds the icon, title and arrow button of one additional job row. The inflate overloads create
 * the row and hand it to bind. bind finds icon, title and arrowButton in that order and throws
 * before building the binding, naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of the layout item_additional_job.
 */
public final class ItemAdditionalJobBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can read the row root directly.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * An ImageButton, so bind fails with ClassCastException if the arrowButton id marks a view of
   * another type.
   */
  @NonNull
  public final ImageButton arrowButton;

  public ItemAdditionalJobBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull ImageButton arrowButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.arrowButton = arrowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens through addView when requested,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_additional_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalJobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids icon and title are generic, so findChildViewById returns the first match in child
      // order below rootView; the root itself is never matched.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.arrowButton;
      ImageButton arrowButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }
      return new ItemAdditionalJobBinding((ConstraintLayout) rootView, icon, title, arrowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
