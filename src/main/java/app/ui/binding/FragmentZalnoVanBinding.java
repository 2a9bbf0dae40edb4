/*
 * Binds the tab layout and the ViewPager2 declared in fragment_package_pager, the layout that
 * inflate loads. bind finds packageTL and then packageVp, throwing with the name of the first
 * missing id. Only a complete pair reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import pl.express.traficar.R;

/** View binding for layout/fragment_package_pager.xml. */
public final class FragmentZalnoVanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout packageTL;

  @NonNull
  public final ViewPager2 packageVp;

  public FragmentZalnoVanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout packageTL,
      @NonNull ViewPager2 packageVp) {
    this.rootView = rootView;
    this.packageTL = packageTL;
    this.packageVp = packageVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalnoVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalnoVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Changing this layout changes what bind searches, so the new layout must keep the ids
    // packageTL and packageVp.
    View root = inflater.inflate(R.layout.fragment_package_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalnoVanBinding bind(@NonNull View rootView) {
    int id;
    // If packageTL resolves but packageVp does not, id remains R.id.packageVp at the break and the
    // message reports it.
    missingId: {
      id = R.id.packageTL;
      TabLayout packageTL = ViewBindings.findChildViewById(rootView, id);
      if (packageTL == null) {
        break missingId;
      }

      id = R.id.packageVp;
      ViewPager2 packageVp = ViewBindings.findChildViewById(rootView, id);
      if (packageVp == null) {
        break missingId;
      }

      return new FragmentZalnoVanBinding((ConstraintLayout) rootView, packageTL, packageVp);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
