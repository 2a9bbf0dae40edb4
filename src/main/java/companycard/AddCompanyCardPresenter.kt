/*
 * Presenter for the dialog, with all of its behavior inherited from BasePresenter.
 */
package companycard

import app.maintenance.Presenter
import app.maintenance.BasePresenter

class AddCompanyCardPresenter : BasePresenter<AddCompanyCardView, MainNavigator>(), Presenter
