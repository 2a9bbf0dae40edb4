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

/**
 * toolbarLayout is a nested binding object, while toolbar is a separate ToolbarView field. The two
 * are set independently.
 */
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
   * Every argument has a distinct type that is not assignable to another, so a misordered call
   * fails to compile rather than binding the wrong view.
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
}
