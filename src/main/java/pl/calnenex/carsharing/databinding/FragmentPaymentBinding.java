/*
 * Wraps the views of the fragment_payment layout, seven children under a NestedScrollView root, in
 * a holder with final fields. inflate creates the tree and passes its root to bind, and bind can
 * also take a tree that already exists. bind looks up the seven ids in a fixed order and returns a
 * holder only when all are found, so no field of a returned object is null.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.AddButtonView;
import pl.express.traficar.R;

/** View binding for layout/fragment_payment.xml. */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as NestedScrollView because bind casts the root to it, and a
   * root of any other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout companyInvoiceLayout;

  @NonNull
  public final ConstraintLayout companyMailLayout;

  @NonNull
  public final ConstraintLayout createCompanyLayout;

  @NonNull
  public final ConstraintLayout editCompanyDataLayout;

  @NonNull
  public final AddButtonView paymentAddCard;

  @NonNull
  public final RecyclerView paymentCardList;

  @NonNull
  public final MaterialButton paymentPayBtn;

  /**
   * Public so a caller can assemble a holder from views it already has; no lookup or check happens
   * here.
   */
  public FragmentPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout companyInvoiceLayout,
      @NonNull ConstraintLayout companyMailLayout,
      @NonNull ConstraintLayout createCompanyLayout,
      @NonNull ConstraintLayout editCompanyDataLayout,
      @NonNull AddButtonView paymentAddCard,
      @NonNull RecyclerView paymentCardList,
      @NonNull MaterialButton paymentPayBtn) {
    this.rootView = rootView;
    this.companyInvoiceLayout = companyInvoiceLayout;
    this.companyMailLayout = companyMailLayout;
    this.createCompanyLayout = createCompanyLayout;
    this.editCompanyDataLayout = editCompanyDataLayout;
    this.paymentAddCard = paymentAddCard;
    this.paymentCardList = paymentCardList;
    this.paymentPayBtn = paymentPayBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the new root rather than the parent
    // and bind gets the layout's own root, while parent still lends its layout params. Attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read the id whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if createCompanyLayout
      // is absent, the two views already found are dropped, id is left at
      // R.id.createCompanyLayout, and the message names that id.
      id = R.id.companyInvoiceLayout;
      ConstraintLayout companyInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.companyMailLayout;
      ConstraintLayout companyMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyMailLayout == null) {
        break missingId;
      }

      id = R.id.createCompanyLayout;
      ConstraintLayout createCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCompanyLayout == null) {
        break missingId;
      }

      id = R.id.editCompanyDataLayout;
      ConstraintLayout editCompanyDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyDataLayout == null) {
        break missingId;
      }

      id = R.id.paymentAddCard;
      AddButtonView paymentAddCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddCard == null) {
        break missingId;
      }

      id = R.id.paymentCardList;
      RecyclerView paymentCardList = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardList == null) {
        break missingId;
      }

      id = R.id.paymentPayBtn;
      MaterialButton paymentPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentPaymentBinding((NestedScrollView) rootView, companyInvoiceLayout, companyMailLayout, createCompanyLayout, editCompanyDataLayout, paymentAddCard, paymentCardList, paymentPayBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
