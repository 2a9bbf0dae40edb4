/*
 * Binds the csb_item_calendar_person layout and exposes the passenger image, the passenger text
 * and the remove button as typed fields. inflate builds the view tree and passes its root to bind.
 * bind looks up each required view under that root and stops at the first one that is absent.
 */
package databinding;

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
import pl.express.traficar.R;

public final class ItemCalendarPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView xPassengerIv;

  @NonNull
  public final TextView xPassengerTv;

  @NonNull
  public final ImageView xRemovePassengerBtn;

  /**
   * The arguments come in a different order from the fields: both images first, then the text
   * view, with the root last. bind passes them in exactly this order.
   */
  public ItemCalendarPersonBinding(@NonNull ImageView xPassengerIv,
      @NonNull ImageView xRemovePassengerBtn,
      @NonNull TextView xPassengerTv,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.xPassengerIv = xPassengerIv;
    this.xPassengerTv = xPassengerTv;
    this.xRemovePassengerBtn = xRemovePassengerBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, and parent only supplies layout params, so
    // attachToParent set to true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.csb_item_calendar_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits through break as soon as a lookup returns null. id still holds that view's
    // id, and the code after the block turns it into a resource name for the error.
    missingId: {
      id = R.id.xPassengerIv;
      ImageView xPassengerIv = ViewBindings.findChildViewById(rootView, id);
      if (xPassengerIv == null) {
        break missingId;
      }

      id = R.id.xPassengerTv;
      TextView xPassengerTv = ViewBindings.findChildViewById(rootView, id);
      if (xPassengerTv == null) {
        break missingId;
      }

      id = R.id.xRemovePassengerBtn;
      ImageView xRemovePassengerBtn = ViewBindings.findChildViewById(rootView, id);
      if (xRemovePassengerBtn == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ItemCalendarPersonBinding(xPassengerIv, xRemovePassengerBtn, xPassengerTv, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the full resource
    // name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
