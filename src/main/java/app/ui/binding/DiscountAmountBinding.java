/*
 * Binds an already inflated view tree that shows a discount amount. bind searches the given root
 * for four required child views but keeps only the amount text and the root. A missing child
 * aborts with a NullPointerException naming its resource, and the root must be a ConstraintLayout
 * or the cast fails.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscountAmountBinding implements ViewBinding {

 @NonNull
 public final ConstraintLayout rootView;

 @NonNull
 public final TextView discountAmount;

 public DiscountAmountBinding(
         @NonNull ConstraintLayout rootView,
         @NonNull TextView discountAmount) {
  this.rootView = rootView;
  this.discountAmount = discountAmount;
 }

 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }

 @NonNull
 public static DiscountAmountBinding bind(@NonNull View root) {

  int id;
  // Each step records its id before the lookup, so a break leaves id set to the view that was not
  // found; for example, if discountAmountTv is absent, the message names that resource.
  missingId:
  {
   id = R.id.chevron;
   ImageView chevron = ViewBindings.findChildViewById(root, R.id.chevron);
   if (chevron == null) break missingId;

   id = R.id.discountAmountDescriptionTv;
   TextView description = ViewBindings.findChildViewById(root, R.id.discountAmountDescriptionTv);
   if (description == null) break missingId;

   id = R.id.discountAmountTv;
   TextView discountTv = ViewBindings.findChildViewById(root, R.id.discountAmountTv);
   if (discountTv == null) break missingId;

   id = com.appsflyer.R.id.icon;
   ImageView icon = ViewBindings.findChildViewById(root, com.appsflyer.R.id.icon);
   if (icon == null) break missingId;

   return new DiscountAmountBinding((ConstraintLayout) root, discountTv);
  }
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

}
