/*
 * Binds an image, a RecyclerView and a button under a ConstraintLayout root. The constructor only
 * stores the references; nothing here sets an adapter or layout manager on recyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order is image, list, button, which differs from the field order.
   */
  public ImageRecyclerBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull Button button) {
    this.root = root;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
