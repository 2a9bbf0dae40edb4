/*
 * Skip handler: asks the presenter's router, if one is set, to navigate to main.
 */
package companycard

class OnCloseLambda(private val thiz: AddCompanyCardDialogFragment) : Function0<Unit> { override fun invoke() {
    thiz.presenter.router?.navigateToMain()
}}
