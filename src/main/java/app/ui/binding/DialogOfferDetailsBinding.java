/*
 * Builds typed references for the dialog_offer_details layout: a WebView for the details, two
 * images, an action button and an expiry text, all inside a NestedScrollView root. Both inflate
 * overloads delegate to bind. bind checks the five ids in a fixed order and fails fast on the
 * first that is absent. Content and click handling are left to the code holding the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

public final class DialogOfferDetailsBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so the whole dialog content scrolls as one; getRoot returns
   * this same instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView promoDetailsWebView;

  @NonNull
  public final ImageView promotionCodeIv;

  @NonNull
  public final MaterialButton promotionDetailsActionBtn;

  @NonNull
  public final ImageView promotionDetailsIv;

  @NonNull
  public final TextView promotionExpirationTv;

  /**
   * No checks are done here; arguments must match this order. The two ImageView parameters are
   * easy to swap without a compile error.
   */
  public DialogOfferDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView promoDetailsWebView,
      @NonNull ImageView promotionCodeIv,
      @NonNull MaterialButton promotionDetailsActionBtn,
      @NonNull ImageView promotionDetailsIv,
      @NonNull TextView promotionExpirationTv) {
    this.rootView = rootView;
    this.promoDetailsWebView = promoDetailsWebView;
    this.promotionCodeIv = promotionCodeIv;
    this.promotionDetailsActionBtn = promotionDetailsActionBtn;
    this.promotionDetailsIv = promotionDetailsIv;
    this.promotionExpirationTv = promotionExpirationTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the returned root the
    // scroll view whatever attachToParent is. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.promoDetailsWebView;
      // A view under this id that is not a WebView fails at this assignment with
      // ClassCastException, since the generic lookup result is cast to the declared type.
      WebView promoDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (promoDetailsWebView == null) {
        break missingId;
      }

      id = R.id.promotionCodeIv;
      ImageView promotionCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeIv == null) {
        break missingId;
      }

      id = R.id.promotionDetailsActionBtn;
      // The declared type is MaterialButton, so a plain Button under this id would also fail the
      // assignment cast.
      MaterialButton promotionDetailsActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailsActionBtn == null) {
        break missingId;
      }

      id = R.id.promotionDetailsIv;
      ImageView promotionDetailsIv = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailsIv == null) {
        break missingId;
      }

      id = R.id.promotionExpirationTv;
      TextView promotionExpirationTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionExpirationTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is why every field is non-null
      // in a bound instance.
      return new DialogOfferDetailsBinding((NestedScrollView) rootView, promoDetailsWebView, promotionCodeIv, promotionDetailsActionBtn, promotionDetailsIv, promotionExpirationTv);
    }
    // The numeric id left by the last lookup is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
