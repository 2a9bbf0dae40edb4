/*
 * Holds typed references to the children of the item_discount layout so a caller can fill one
 * discount row without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id, fails on the first one absent and hands them
 * all to the constructor, which fixes the fields for the life of the object. A caller may also
 * call bind directly on an existing tree whose root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountActiveZoneTv;

  @NonNull
  public final TextView discountItemExpirationDateTv;

  @NonNull
  public final RadioButton discountItemPreferredRb;

  @NonNull
  public final TextView discountItemTitleTv;

  @NonNull
  public final TextView discountItemTv;

  @NonNull
  public final TextView discountItemUsegesLeftTv;

  @NonNull
  public final TextView discountMaxValueTv;

  @NonNull
  public final ImageView promotionPercentIv;

  @NonNull
  public final TextView regulationsTv;

  /**
   * Stores the views as given without checking them; only bind guarantees each one was found, so a
   * direct caller must supply non-null views itself.
   */
  public ItemDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountActiveZoneTv,
      @NonNull TextView discountItemExpirationDateTv,
      @NonNull RadioButton discountItemPreferredRb,
      @NonNull TextView discountItemTitleTv,
      @NonNull TextView discountItemTv,
      @NonNull TextView discountItemUsegesLeftTv,
      @NonNull TextView discountMaxValueTv,
      @NonNull ImageView promotionPercentIv,
      @NonNull TextView regulationsTv) {
    this.rootView = rootView;
    this.discountActiveZoneTv = discountActiveZoneTv;
    this.discountItemExpirationDateTv = discountItemExpirationDateTv;
    this.discountItemPreferredRb = discountItemPreferredRb;
    this.discountItemTitleTv = discountItemTitleTv;
    this.discountItemTv = discountItemTv;
    this.discountItemUsegesLeftTv = discountItemUsegesLeftTv;
    this.discountMaxValueTv = discountMaxValueTv;
    this.promotionPercentIv = promotionPercentIv;
    this.regulationsTv = regulationsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes are not turned into LayoutParams, since
    // the inflater has no parent to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the row itself rather than the parent, which
    // bind needs; parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a null result breaks out with id holding exactly the
    // missing view's id. For example, if discountItemTv is absent, the first four lookups succeed,
    // id is R.id.discountItemTv at the break, and the last four are never tried.
    missingId: {
      id = R.id.discountActiveZoneTv;
      TextView discountActiveZoneTv = ViewBindings.findChildViewById(rootView, id);
      if (discountActiveZoneTv == null) {
        break missingId;
      }

      id = R.id.discountItemExpirationDateTv;
      TextView discountItemExpirationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (discountItemExpirationDateTv == null) {
        break missingId;
      }

      id = R.id.discountItemPreferredRb;
      RadioButton discountItemPreferredRb = ViewBindings.findChildViewById(rootView, id);
      if (discountItemPreferredRb == null) {
        break missingId;
      }

      id = R.id.discountItemTitleTv;
      TextView discountItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discountItemTitleTv == null) {
        break missingId;
      }

      id = R.id.discountItemTv;
      TextView discountItemTv = ViewBindings.findChildViewById(rootView, id);
      if (discountItemTv == null) {
        break missingId;
      }

      id = R.id.discountItemUsegesLeftTv;
      TextView discountItemUsegesLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (discountItemUsegesLeftTv == null) {
        break missingId;
      }

      id = R.id.discountMaxValueTv;
      TextView discountMaxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (discountMaxValueTv == null) {
        break missingId;
      }

      id = R.id.promotionPercentIv;
      ImageView promotionPercentIv = ViewBindings.findChildViewById(rootView, id);
      if (promotionPercentIv == null) {
        break missingId;
      }

      id = R.id.regulationsTv;
      TextView regulationsTv = ViewBindings.findChildViewById(rootView, id);
      if (regulationsTv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // when all nine children were found.
      return new ItemDiscountBinding((ConstraintLayout) rootView, discountActiveZoneTv, discountItemExpirationDateTv, discountItemPreferredRb, discountItemTitleTv, discountItemTv, discountItemUsegesLeftTv, discountMaxValueTv, promotionPercentIv, regulationsTv);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
