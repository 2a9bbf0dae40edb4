/*
 * Binds the fragment_cyta_dor layout to a ConstraintLayout, a RecyclerView, a
 * ViewConfirmationLoaderView and a MaterialButton, all found beneath a CoordinatorLayout root.
 * Both inflate overloads end in bind, which checks the four views in a fixed order. It builds the
 * holder only when all of them exist and otherwise throws with the first missing ID.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_cyta_dor.
 */
public final class FragmentCytaDorBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, this root is a CoordinatorLayout, and getRoot
   * returns that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout cytaDorContainer;

  @NonNull
  public final RecyclerView infoTv;

  @NonNull
  public final ViewConfirmationLoaderView buttons;

  @NonNull
  public final MaterialButton singleBtn;

  /**
   * The parameters after the root are alphabetical (buttons, cytaDorContainer, infoTv, singleBtn)
   * and each has a different type, so a misordered direct call fails to compile.
   */
  public FragmentCytaDorBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewConfirmationLoaderView buttons, @NonNull ConstraintLayout cytaDorContainer, @NonNull RecyclerView infoTv, @NonNull MaterialButton singleBtn) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cytaDorContainer = cytaDorContainer;
    this.infoTv = infoTv;
    this.singleBtn = singleBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCytaDorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCytaDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done explicitly below so
    // bind gets the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_cyta_dor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCytaDorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The first lookup is for cytaDorContainer; when it is missing, later IDs are not checked
      // and the message names this one.
      id = R.id.cytaDorContainer;
      ConstraintLayout cytaDorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cytaDorContainer == null) {
        break missingId;
      }
      id = R.id.infoTv;
      RecyclerView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }
      id = R.id.buttons;
      ViewConfirmationLoaderView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      id = R.id.singleBtn;
      MaterialButton singleBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleBtn == null) {
        break missingId;
      }
      // The cast to CoordinatorLayout comes after every child is found, so a layout whose root has
      // another type fails here with a ClassCastException.
      return new FragmentCytaDorBinding((CoordinatorLayout) rootView, buttons, cytaDorContainer, infoTv, singleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
