/*
 * Wraps the fragment_end_lorva_dex layout. inflate builds the view tree and passes its root to
 * bind. bind finds two SolveToItemView children and a MaterialButton under that root and keeps
 * them in final fields next to the root ConstraintLayout. A missing child fails the whole bind
 * with an exception naming its id, so a returned binding always has every field set.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.SolveToItemView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_end_lorva_dex.
 */
public final class FragmentEndLorvaDexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolveToItemView refuelingItem;

  @NonNull
  public final SolveToItemView cleaningItem;

  @NonNull
  public final MaterialButton okButton;

  /**
   * The arguments are alphabetical: cleaningItem comes before refuelingItem, even though bind
   * looks refuelingItem up first. Both are SolveToItemView, so a positional mix-up compiles
   * without error.
   */
  public FragmentEndLorvaDexBinding(@NonNull ConstraintLayout rootView, @NonNull SolveToItemView cleaningItem, @NonNull MaterialButton okButton, @NonNull SolveToItemView refuelingItem) {
    this.rootView = rootView;
    this.cleaningItem = cleaningItem;
    this.okButton = okButton;
    this.refuelingItem = refuelingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndLorvaDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndLorvaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent even when nothing is attached. Attaching happens only
    // through the explicit addView, which dereferences parent.
    View root = inflater.inflate(R.layout.fragment_end_lorva_dex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndLorvaDexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order refuelingItem, cleaningItem, okButton. The first one that
    // returns null stops the block with id still holding its value.
    missingId: {
      id = R.id.refuelingItem;
      SolveToItemView refuelingItem = ViewBindings.findChildViewById(rootView, id);
      if (refuelingItem == null) {
        break missingId;
      }
      id = R.id.cleaningItem;
      SolveToItemView cleaningItem = ViewBindings.findChildViewById(rootView, id);
      if (cleaningItem == null) {
        break missingId;
      }
      id = R.id.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      return new FragmentEndLorvaDexBinding((ConstraintLayout) rootView, cleaningItem, okButton, refuelingItem);
    }
    // The id is turned back into its resource entry name, so the exception says which view the
    // layout lacks instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
