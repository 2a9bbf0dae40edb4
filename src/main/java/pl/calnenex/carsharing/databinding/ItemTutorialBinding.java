/*
 * Binds a tutorial list item layout to typed fields: a LinearLayout root holding an ImageView and
 * a TextView. The inflate overloads inflate the item and call bind. bind resolves tutorialIv and
 * then tutorialTv. It returns a binding with both or throws an exception naming the first missing
 * id.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ItemTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tutorialIv and tutorialTv are looked up in this order, which decides which id is reported when
   * both are missing.
   */
  @NonNull
  public final ImageView tutorialIv;

  @NonNull
  public final TextView tutorialTv;

  public ItemTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tutorialIv,
      @NonNull TextView tutorialTv) {
    this.rootView = rootView;
    this.tutorialIv = tutorialIv;
    this.tutorialTv = tutorialTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is inflated detached and without parent layout params. When the item is shown
    // inside a list, the three-argument overload with the list as parent lets the row take layout
    // params from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; only the step below adds the root to the parent.
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tutorialIv;
      ImageView tutorialIv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialIv == null) {
        break missingId;
      }

      id = R.id.tutorialTv;
      TextView tutorialTv = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTv == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemTutorialBinding((LinearLayout) rootView, tutorialIv, tutorialTv);
    }
    // id holds the failed lookup's id, for example R.id.tutorialTv when the image is found but the
    // text is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
