/*
 * inflate builds the view tree from R.layout.search_list and hands the root to bind, which looks
 * up eight child ids in order. The toolbarLayout child is wrapped through
 * ToolbarLayoutBinding.bind; the others are kept directly. A null lookup breaks out of the
 * labelled block with id set to that lookup, and a NullPointerException names it; otherwise the
 * root, cast to ConstraintLayout, and every piece go to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.ToolbarView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * toolbarLayout is a nested binding while toolbar is a ToolbarView; both are required positional
   * arguments.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull ImageView imageView,
      @NonNull RecyclerView list, @NonNull FrameLayout frame,
      @NonNull LinearLayout linearLayout, @NonNull EditText searchInput,
      @NonNull MaterialButton actionButton, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.imageView = imageView;
    this.list = list;
    this.frame = frame;
    this.linearLayout = linearLayout;
    this.searchInput = searchInput;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise parent.addView
   * dereferences it.
   */
  @NonNull
  public static SearchListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent; parent still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(pl.express.traficar.R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of the layout search_list; throws when one of them is missing. */
  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = pl.express.traficar.R.id.toolbarLayout;
      // The early breaks have the same effect as nesting: the first absent view stops all later
      // lookups.
      View toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked; if a later view is
      // absent, it is discarded along with the rest.
      ToolbarLayoutBinding toolbarLayoutBinding = ToolbarLayoutBinding.bind(toolbarLayout);
      id = pl.express.traficar.R.id.imageView;
      // findChildViewById is generic, so the assignment target picks the type and no explicit cast
      // appears; a view of another type fails at this assignment with ClassCastException.
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = pl.express.traficar.R.id.list;
      RecyclerView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = pl.express.traficar.R.id.frame;
      FrameLayout frame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = pl.express.traficar.R.id.linearLayout;
      LinearLayout linearLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = pl.express.traficar.R.id.searchInput;
      EditText searchInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = pl.express.traficar.R.id.actionButton;
      MaterialButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = pl.express.traficar.R.id.toolbar;
      ToolbarView toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root cast throws ClassCastException when the inflated or given root is not a
      // ConstraintLayout.
      return new SearchListBinding((ConstraintLayout) rootView, toolbarLayoutBinding, imageView,
          list, frame, linearLayout, searchInput, actionButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
