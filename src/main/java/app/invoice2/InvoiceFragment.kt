/*
 * Hosts the invoice-data form. initViews makes the fragment the presenter's view and router,
 * attaches listeners that copy every field edit into presenter properties, and then pre-fills the
 * form from the server. The presenter properties hold the form state that SubmitClickListener
 * later sends, while the view setters only change what is shown. Every request subscription is
 * added to mPresenter.disposables, which onDestroyView disposes through onBackClicked.
 */
package app.invoice2

import android.view.View
import app.carsharing.support.showShortToast
import app.maintenance.CityInputListener
import app.maintenance.fragmentBinding
import rx.RxUtils
import app.toast.MessageType
import app.ui.fragment.CollectiveInvoiceDialog
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentInvoiceBinding
import pl.calnenex.carsharing.util.views.InputView
import pl.express.traficar.R

class InvoiceFragment : BaseInvoiceFragment(), InvoiceView, InvoiceRouter {

    /**
     * Public so the listener classes can reach the presenter through the fragment; reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: InvoicePresenter

    override val layoutId: Int = R.layout.fragment_invoice
    private val bindingDelegate = fragmentBinding(BindingFactory)
    /**
     * The listener classes also read this; the binding comes from the delegate, which binds the
     * view with BindingFactory.
     */
    val binding by bindingDelegate

    override fun initViews() {
        // Set first because the requests below take mPresenter.view, and their callbacks reach the
        // form only through it, so a null view would leave the fields empty.
        mPresenter.router = this
        mPresenter.view = this
        with(binding) {
            val nip = arguments?.getString(NIP)
            // Missing arguments mean no NIP and the account-update flow, since the flag defaults
            // to false.
            val isCreateAccountFlow = arguments?.getBoolean(IS_CREATE_ACCOUNT_FLOW) ?: false
            invoiceCompanyNameInput.setListener(NameInputListener(this@InvoiceFragment))
            // The anonymous listeners here do what the named listener classes do: each edit
            // overwrites the matching presenter property.
            invoiceNipInput.setListener(object : InputView.InputListener {
                override fun onInputChanged(input: String) {
                    mPresenter.nip = input
                }
            })
            // Losing focus on the NIP field looks up company data for the typed NIP.
            invoiceNipInput.onFocusChangeListener = NipFocusListener(this@InvoiceFragment)
            invoiceStreetInput.setListener(object : InputView.InputListener {
                override fun onInputChanged(input: String) {
                    mPresenter.street = input
                }
            })
            invoiceHomeNumberInput.setListener(object : InputView.InputListener {
                override fun onInputChanged(input: String) {
                    mPresenter.houseNr = input
                }
            })
            invoiceFlatNumberInput.setListener(FlatNoInputListener(this@InvoiceFragment))
            invoiceZipCodeInput.setListener(object : InputView.InputListener {
                override fun onInputChanged(input: String) {
                    mPresenter.postcode = input
                }
            })
            // Losing focus on the postal-code field may add the dash to a Polish code.
            invoiceZipCodeInput.onFocusChangeListener = PostalCodeFocusListener(this@InvoiceFragment)
            invoiceCityInput.setListener(CityInputListener(this@InvoiceFragment))
            invoiceCountryPicker.setOnCountryChangeListener(CountryChangeListener(this@InvoiceFragment))
            // The flag picks whether saving registers a business account or updates invoice data.
            invoiceSaveInvoiceDataBtn.setOnClickListener(SubmitClickListener(isCreateAccountFlow, this@InvoiceFragment))
            // Three cases: a null NIP loads the saved invoice data, a non-empty NIP looks up the
            // company by NIP, and an empty NIP loads nothing, so the form stays blank.
            if (nip != null) {
                if (nip.isNotEmpty()) {
                    // Each looked-up field overwrites both the presenter property and the shown
                    // field, without the empty-string defaults used for saved data.
                    RxUtils.subscribe(
                        mPresenter.invoiceRequest.getCompanyDataByNip(
                            nip = nip,
                            view = mPresenter.view,
                            onSuccessCallback = { response ->
                                val data = response.subjects
                                mPresenter.companyName = data.name
                                mPresenter.street = data.street
                                mPresenter.houseNr = data.houseNr
                                mPresenter.flatNr = data.flatNr
                                mPresenter.postcode = data.postcode
                                mPresenter.city = data.city
                                mPresenter.view?.apply {
                                    setName(data.name)
                                    setNip(data.nip)
                                    setStreet(data.street)
                                    setHouseNo(data.houseNr)
                                    setFlatNo(data.flatNr)
                                    setPostalCode(data.postcode)
                                    setCity(data.city)
                                }
                            }
                        ),
                        mPresenter.disposables
                    )
                }
            } else {
                // Saved data may be partial: presenter properties take the nulls as they are,
                // while the form shows an empty string for each null field.
                RxUtils.subscribe(
                    mPresenter.invoiceRequest.getData(
                        view = mPresenter.view,
                        onSuccessCallback = { response ->
                            val data = response.invoice
                            mPresenter.companyName = data.companyName
                            mPresenter.nip = data.nip
                            mPresenter.street = data.street
                            mPresenter.flatNr = data.flatNr
                            mPresenter.houseNr = data.houseNr
                            mPresenter.postcode = data.postcode
                            mPresenter.city = data.city
                            mPresenter.country = data.country?.run { this.uppercase() }

                            mPresenter.view?.apply {
                                setName(data.companyName ?: "")
                                setNip(data.nip ?: "")
                                setStreet(data.street ?: "")
                                setHouseNo(data.houseNr ?: "")
                                setFlatNo(data.flatNr ?: "")
                                setPostalCode(data.postcode ?: "")
                                setCity(data.city ?: "")
                                // The presenter gets the country uppercased, so "pl" becomes "PL",
                                // but the picker gets the value as received; a null country leaves
                                // the picker unchanged.
                                data.country?.let { setCountryCode(it) }
                            }
                        },
                        onSpecificErrorCallback = {
                            mPresenter.view?.showInfoMessage(
                                title = R.string.invoice_get_data_error_title,
                                message = R.string.invoice_get_data_error,
                                type = MessageType.ERROR
                            )
                        }
                    ),
                    mPresenter.disposables
                )
            }
        }
    }

    /**
     * Setters change only the shown field; none of them writes a presenter property.
     */
    override fun setName(name: String) {
        binding.invoiceCompanyNameInput.text = name
    }

    override fun setNip(nip: String) {
        binding.invoiceNipInput.text = nip
    }

    override fun setStreet(street: String) {
        binding.invoiceStreetInput.text = street
    }

    override fun setHouseNo(houseNo: String) {
        binding.invoiceHomeNumberInput.text = houseNo
    }

    override fun setFlatNo(flatNo: String) {
        binding.invoiceFlatNumberInput.text = flatNo
    }

    override fun setPostalCode(postalCode: String) {
        binding.invoiceZipCodeInput.text = postalCode
    }

    override fun setCity(city: String) {
        binding.invoiceCityInput.text = city
    }

    override fun setCountryCode(countryCode: String) {
        // Selects the country by name code, the same form CountryChangeListener reads back with
        // selectedCountryNameCode.
        binding.invoiceCountryPicker.setCountryForNameCode(countryCode)
    }

    override fun onDataSaved() {
        // After a save, focus returns to the first field before resetState is called.
        binding.invoiceCompanyNameInput.requestInputFocus()
        resetState()
    }

    override fun onDestroyView() {
        // Calling onBackClicked runs mPresenter.disposeAll() on every view teardown, not only on
        // back navigation, and does so before the base teardown.
        onBackClicked()
        super.onDestroyView()
    }

    /**
     * Name, street, house number, postal code and city all use the same empty-field message; only
     * NIP has its own message.
     */
    override fun showNameError() {
        binding.invoiceCompanyNameInput.setError(getString(R.string.invoice_empty_string_info))
    }

    override fun showNipError() {
        binding.invoiceNipInput.setError(getString(R.string.invoice_correct_nip))
    }

    override fun showStreetError() {
        binding.invoiceStreetInput.setError(getString(R.string.invoice_empty_string_info))
    }

    override fun showHouseNoError() {
        binding.invoiceHomeNumberInput.setError(getString(R.string.invoice_empty_string_info))
    }

    override fun showPostalCodeError() {
        binding.invoiceZipCodeInput.setError(getString(R.string.invoice_empty_string_info))
    }

    override fun showCityError() {
        binding.invoiceCityInput.setError(getString(R.string.invoice_empty_string_info))
    }

    override fun showCollectiveInvoiceDialog() {
        // Shown in the parent fragment manager under a fixed tag.
        CollectiveInvoiceDialog().showFragment(parentFragmentManager, "CollectiveInvoiceDialog")
    }

    override fun showSaveError() {
        showShortToast(R.string.invoice_save_data_error)
    }

    override fun showSaveSuccess() {
        showShortToast(R.string.invoice_save_data_success)
    }

    override fun onCloseClicked() {
        // Close releases the presenter, while back only disposes its subscriptions.
        mPresenter.release()
    }

    override fun onBackClicked() {
        mPresenter.disposeAll()
    }

    companion object {
        /**
         * Argument keys read in initViews.
         */
        private const val NIP = "NIP"
        private const val IS_CREATE_ACCOUNT_FLOW = "IS_CREATE_ACCOUNT_FLOW"

        /**
         * Binds an already inflated view to FragmentInvoiceBinding for the binding delegate.
         */
        private object BindingFactory : (View) -> FragmentInvoiceBinding {
            override fun invoke(view: View): FragmentInvoiceBinding {
                return FragmentInvoiceBinding.bind(view)
            }
        }
    }
}
