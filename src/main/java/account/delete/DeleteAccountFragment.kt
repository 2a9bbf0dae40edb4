package account.delete

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.core.CardsView
import app.maintenance.viewBinding
import pricing.PricingContainer.ThemedContent
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.radar.StateDeleteAccount
import pl.calnenex.carsharing.databinding.FragmentEvteLioBinding
import pl.calnenex.carsharing.ui.base.BaseFragment
import pl.express.traficar.R

/**
 * The profile's delete-account screen: asks for the account's deletion declaration and shows
 * [DeleteAccountScreen] for it (deletion, or its date while one is in progress); the main button
 * sends the deletion declaration through the presenter. Injected through its fragment component
 * on the first attach.
 */
class DeleteAccountFragment : BaseFragment(), GeneratedComponentManager<Any> {

    override val layoutRes: Int
        get() = R.layout.fragment_switch_account
    private val binding: FragmentEvteLioBinding by viewBinding(FragmentEvteLioBinding::bind)

    @Inject
    lateinit var presenter: DeleteAccountPresenter

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        // Double-checked, so one manager is built per fragment.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Marked first, so a later attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as CardsView).injectDeleteAccountFragment(this)
        }
    }

    override fun onViewCreated() {
        presenter.attachView(this)
        val state = mutableStateOf(StateDeleteAccount(onMainButtonClick = { presenter.deleteAccount() }))
        presenter.loadDeclaration { declaration ->
            state.value = state.value.copy(
                isDeactivationInProgress = declaration?.isDeclarationActive == true,
                deactivationDate = declaration?.userDeactivationDate
            )
        }
        binding.composeView.setContent {
            ThemedContent {
                DeleteAccountScreen(state.value) { activity?.onBackPressed() }
            }
        }
    }

    override fun detachPresenter() {
        presenter.detachView()
    }

    override fun releaseResources() {
        presenter.release()
    }
}
