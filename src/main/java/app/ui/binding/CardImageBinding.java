/*
 * Pairs a CardView root with the single ImageView inside it, so callers set the image through a
 * typed field. getRoot returns the card itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageIv;

  public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
