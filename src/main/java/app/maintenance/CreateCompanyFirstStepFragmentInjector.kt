package app.maintenance

import collective.invoice.CreateCompanyFirstStepFragment

/**
 * The fragment's component is cast to this type to inject CreateCompanyFirstStepFragment.
 */
interface CreateCompanyFirstStepFragmentInjector {
    fun injectCreateCompanyFirstStepFragment(target: CreateCompanyFirstStepFragment?)
}
