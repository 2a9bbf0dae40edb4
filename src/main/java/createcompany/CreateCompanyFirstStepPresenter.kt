/*
 * Holds the first step's screen state as LiveData for the fragment to observe.
 */
package createcompany

import androidx.lifecycle.MutableLiveData
import app.maintenance.ScreenPresenter
import javax.inject.Inject
import pl.calnenex.carsharing.data.main.CreateCompanyFirstStepItem

class CreateCompanyFirstStepPresenter @Inject constructor()
    : ScreenPresenter<CreateCompanyFirstStepListener, CreateCompanyFirstStepView>() {
    val item = MutableLiveData<CreateCompanyFirstStepItem>()

    init {
        // Set at construction, so the button is enabled from the first render.
        item.value = CreateCompanyFirstStepItem(isButtonActive = true)
    }
}
