/*
 * Wraps the csb_fragment_search_destination layout. Its plain children become view fields. Its two
 * included layouts become nested bindings, built by running ToolbarBinding.bind and
 * SearchDestinationItemBinding.bind on the views found under their ids. Lookups run in a fixed
 * order, and the first one that fails ends the bind. A missing child of an included layout makes
 * that nested bind throw, and its message names the inner id.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.renveNo.module.ui.view.SearchDestinationView;
import pl.express.traficar.R;

public final class SearchDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  /**
   * A nested binding, not a view. Its getRoot is the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final SearchDestinationView xHomeAddressDv;

  @NonNull
  public final SearchDestinationItemBinding xSearchDestinationItem;

  @NonNull
  public final SearchDestinationView xWorkAddressDv;

  public SearchDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressList,
      @NonNull ToolbarBinding toolbar,
      @NonNull SearchDestinationView xHomeAddressDv,
      @NonNull SearchDestinationItemBinding xSearchDestinationItem,
      @NonNull SearchDestinationView xWorkAddressDv) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.toolbar = toolbar;
    this.xHomeAddressDv = xHomeAddressDv;
    this.xSearchDestinationItem = xSearchDestinationItem;
    this.xWorkAddressDv = xWorkAddressDv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.csb_fragment_search_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDestinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      // resultsLl and resultsSv are only checked for presence and are not kept in any field.
      id = R.id.resultsLl;
      LinearLayout check_resultsLl = ViewBindings.findChildViewById(rootView, id);
      if (check_resultsLl == null) {
        break missingId;
      }

      id = R.id.resultsSv;
      NestedScrollView check_resultsSv = ViewBindings.findChildViewById(rootView, id);
      if (check_resultsSv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of an included layout. It is then handed to
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind casts this view to ConstraintLayout and needs ivToolbarLeft and
      // tvToolbarMiddle inside it. Without them it throws its own exception, naming the inner id.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.xHomeAddressDv;
      SearchDestinationView xHomeAddressDv = ViewBindings.findChildViewById(rootView, id);
      if (xHomeAddressDv == null) {
        break missingId;
      }

      id = R.id.xSearchDestinationItem;
      View xSearchDestinationItem = ViewBindings.findChildViewById(rootView, id);
      if (xSearchDestinationItem == null) {
        break missingId;
      }
      // SearchDestinationItemBinding.bind needs five children inside this view, so a failure here
      // can name an id that this method never looked up.
      SearchDestinationItemBinding binding_xSearchDestinationItem = SearchDestinationItemBinding.bind(xSearchDestinationItem);

      id = R.id.xWorkAddressDv;
      SearchDestinationView xWorkAddressDv = ViewBindings.findChildViewById(rootView, id);
      if (xWorkAddressDv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SearchDestinationBinding((ConstraintLayout) rootView, addressList, binding_toolbar, xHomeAddressDv, binding_xSearchDestinationItem, xWorkAddressDv);
    }
    // Reached only through a break, with id naming the lookup that failed in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
