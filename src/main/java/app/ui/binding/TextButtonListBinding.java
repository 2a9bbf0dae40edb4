/*
 * Binds a text view, a button and a RecyclerView under a ConstraintLayout root; each reference is
 * final and set in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TextButtonListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * textView is taken before button and recyclerView, while the fields list button first.
   */
  public TextButtonListBinding(@NonNull ConstraintLayout root, @NonNull TextView textView,
      @NonNull Button button, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.textView = textView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
