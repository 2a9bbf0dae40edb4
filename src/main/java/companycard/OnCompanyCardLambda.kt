/*
 * Add-click handler: for kind 0 it posts a company card-type event through the presenter's view
 * and then dismisses; any other kind runs the wrapped OpenPaymentsLambda.
 */
package companycard

import pl.calnenex.carsharing.data.api.registration.CardCharacterType
import pl.calnenex.carsharing.ui.payments.CardEvent
import ui.businessaccount.OpenPaymentsLambda

class OnCompanyCardLambda(private val kind: Any?, private val target: Any?) : Function0<Unit> { override fun invoke() {
   when(kind){
       0-> {
           val p = (target as AddCompanyCardDialogFragment).presenter
           // Both ?. calls do nothing when the presenter has no view.
           p.view?.postEvent(CardEvent.CardTypeEvent(CardCharacterType.COMPANY))
           p.view?.dismissIfShowing()
       }
       else-> (target as OpenPaymentsLambda).invoke()
   }
}}
