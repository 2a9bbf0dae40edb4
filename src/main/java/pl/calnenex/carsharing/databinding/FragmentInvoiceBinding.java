/*
 * Holds typed references to the views of fragment_invoice: seven InputView fields, a country code
 * picker and a save button. Either inflate overload creates the tree and hands it to bind. bind
 * searches for each required view by id in field order and builds the holder. The first view that
 * cannot be found stops the search with a NullPointerException naming its id, so every field of a
 * returned holder is set.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import pl.calnenex.carsharing.util.views.InputView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_invoice.
 */
public final class FragmentInvoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InputView invoiceCompanyNameInput;

  @NonNull
  public final InputView invoiceNipInput;

  @NonNull
  public final InputView invoiceStreetInput;

  @NonNull
  public final InputView invoiceHomeNumberInput;

  @NonNull
  public final InputView invoiceFlatNumberInput;

  @NonNull
  public final InputView invoiceZipCodeInput;

  @NonNull
  public final InputView invoiceCityInput;

  @NonNull
  public final CountryCodePicker invoiceCountryPicker;

  @NonNull
  public final MaterialButton invoiceSaveInvoiceDataBtn;

  /**
   * Parameters are sorted differently from the fields and seven of them are InputView, so a
   * swapped pair still compiles but ties an input to the wrong field; bind must pass them in
   * exactly this order.
   */
  public FragmentInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull InputView invoiceCityInput, @NonNull InputView invoiceCompanyNameInput, @NonNull CountryCodePicker invoiceCountryPicker, @NonNull InputView invoiceFlatNumberInput, @NonNull InputView invoiceHomeNumberInput, @NonNull InputView invoiceNipInput, @NonNull MaterialButton invoiceSaveInvoiceDataBtn, @NonNull InputView invoiceStreetInput, @NonNull InputView invoiceZipCodeInput) {
    this.rootView = rootView;
    this.invoiceCityInput = invoiceCityInput;
    this.invoiceCompanyNameInput = invoiceCompanyNameInput;
    this.invoiceCountryPicker = invoiceCountryPicker;
    this.invoiceFlatNumberInput = invoiceFlatNumberInput;
    this.invoiceHomeNumberInput = invoiceHomeNumberInput;
    this.invoiceNipInput = invoiceNipInput;
    this.invoiceSaveInvoiceDataBtn = invoiceSaveInvoiceDataBtn;
    this.invoiceStreetInput = invoiceStreetInput;
    this.invoiceZipCodeInput = invoiceZipCodeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent afterwards only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing view;
    // for example, if invoiceZipCodeInput is absent, the five inputs before it have been found,
    // none after it are searched, and the message names invoiceZipCodeInput.
    missingId: {
      id = R.id.invoiceCompanyNameInput;
      InputView invoiceCompanyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyNameInput == null) {
        break missingId;
      }
      id = R.id.invoiceNipInput;
      InputView invoiceNipInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNipInput == null) {
        break missingId;
      }
      id = R.id.invoiceStreetInput;
      InputView invoiceStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStreetInput == null) {
        break missingId;
      }
      id = R.id.invoiceHomeNumberInput;
      InputView invoiceHomeNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHomeNumberInput == null) {
        break missingId;
      }
      id = R.id.invoiceFlatNumberInput;
      InputView invoiceFlatNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFlatNumberInput == null) {
        break missingId;
      }
      id = R.id.invoiceZipCodeInput;
      InputView invoiceZipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceZipCodeInput == null) {
        break missingId;
      }
      id = R.id.invoiceCityInput;
      InputView invoiceCityInput = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCityInput == null) {
        break missingId;
      }
      // The picker is required like the inputs; if it is absent bind throws even though all seven
      // inputs were found.
      id = R.id.invoiceCountryPicker;
      CountryCodePicker invoiceCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCountryPicker == null) {
        break missingId;
      }
      id = R.id.invoiceSaveInvoiceDataBtn;
      MaterialButton invoiceSaveInvoiceDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSaveInvoiceDataBtn == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentInvoiceBinding((ConstraintLayout) rootView, invoiceCityInput, invoiceCompanyNameInput, invoiceCountryPicker, invoiceFlatNumberInput, invoiceHomeNumberInput, invoiceNipInput, invoiceSaveInvoiceDataBtn, invoiceStreetInput, invoiceZipCodeInput);
    }
    // The numeric id is turned into its resource name so the message identifies which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
