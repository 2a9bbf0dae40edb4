/*
 * Binds one grade item whose root is a GradeView containing two text views, an image and a
 * separator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.calnenex.carsharing.util.views.GradeView;
import androidx.viewbinding.ViewBinding;

public final class GradeItemBinding implements ViewBinding {

  @NonNull
  public final GradeView root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  /**
   * separator is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textView;

  /**
   * textView comes before imageView here, unlike the field order, and secondTextView shares its
   * type, so swapped arguments are not caught by the compiler.
   */
  public GradeItemBinding(@NonNull GradeView root, @NonNull TextView textView,
      @NonNull ImageView imageView, @NonNull TextView secondTextView, @NonNull View separator) {
    this.root = root;
    this.textView = textView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
