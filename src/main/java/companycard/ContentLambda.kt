/*
 * Wraps the dialog content in PricingContainer.ThemedContent and builds the kind-0
 * ContentComposableLambda from the fragment.
 */
package companycard

import androidx.compose.runtime.Composable
import pricing.PricingContainer

class ContentLambda(private val thiz: AddCompanyCardDialogFragment) { @Composable
operator fun invoke () {
    PricingContainer.ThemedContent {
        ContentComposableLambda(thiz).invoke()
    }
  }
}
