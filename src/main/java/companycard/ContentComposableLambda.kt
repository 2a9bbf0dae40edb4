/*
 * Picks what to compose from kind: 0 shows the dialog content wired to the fragment, and any other
 * value shows NextButton for an OpenPaymentsLambda.
 */
package companycard

import androidx.compose.runtime.Composable
import ui.businessaccount.NextButton
import ui.businessaccount.OpenPaymentsLambda

class ContentComposableLambda(private val kind: Any?, private val target: Any?) {      constructor(thiz: AddCompanyCardDialogFragment): this(0,thiz)
             constructor(openPayments: OpenPaymentsLambda, flags: Int): this(1,openPayments)

    @Composable
    operator fun invoke() {
        when (kind){
            // Each branch casts target, so a kind that does not match its target throws
            // ClassCastException.
            0->CompanyCardDialogContent(
                onSkipClicked = OnCloseLambda(target as AddCompanyCardDialogFragment),
                onAddClicked = OnCompanyCardLambda(0,target)
            )
            else->NextButton(target as OpenPaymentsLambda)
        }

      }
    }
