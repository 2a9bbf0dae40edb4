/*
 * Holds the image, three texts and action button of the item_news_details layout. It is obtained
 * either through inflate, which builds the tree and hands it to bind, or through bind on an
 * existing tree. Either way each field is set once and never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of item_news_details.xml: one page of the news dialog
 */
public final class ItemNewsDetailsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView newsIv;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final TextView newsSubtitleTv;

  @NonNull
  public final TextView newsDescriptionTv;

  /**
   * Typed as MaterialButton, so the layout must use that class or a subclass at newsActionBtn for
   * bind to succeed.
   */
  @NonNull
  public final MaterialButton newsActionBtn;

  public ItemNewsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView newsIv, @NonNull TextView newsTitleTv, @NonNull TextView newsSubtitleTv, @NonNull TextView newsDescriptionTv, @NonNull MaterialButton newsActionBtn) {
    this.rootView = rootView;
    this.newsIv = newsIv;
    this.newsTitleTv = newsTitleTv;
    this.newsSubtitleTv = newsSubtitleTv;
    this.newsDescriptionTv = newsDescriptionTv;
    this.newsActionBtn = newsActionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams; root stays the inflated row because attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child ends the block with id naming it. A layout lacking newsSubtitleTv
    // fails after newsIv and newsTitleTv are found, and the last two ids are never looked up.
    missingId: {
      id = R.id.newsIv;
      ImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.newsSubtitleTv;
      TextView newsSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsSubtitleTv == null) {
        break missingId;
      }

      id = R.id.newsDescriptionTv;
      TextView newsDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (newsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.newsActionBtn;
      MaterialButton newsActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsActionBtn == null) {
        break missingId;
      }

      return new ItemNewsDetailsBinding((ConstraintLayout) rootView, newsIv, newsTitleTv, newsSubtitleTv, newsDescriptionTv, newsActionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
