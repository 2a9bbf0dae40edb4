/*
 * Lists languages and switches to one when an unselected row is tapped. setUpViews binds the
 * presenter, installs the click handler and adapter, builds items from the account logic, stores
 * them on the presenter and shows copies. A click reselects, shows the new list, saves the name,
 * refreshes the resource context and restarts settings.
 */
package account2

import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import app.maintenance.NavigationRouter
import app.maintenance.fragmentBinding
import app.ui.binding.FragmentLanguagesBinding
import pl.calnenex.carsharing.data.common.LanguageItem
import pl.calnenex.carsharing.ui.base.BaseFragment
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R

class LanguagesFragment : BaseFragment(), LanguagesView, NavigationRouter {

    @Inject
    lateinit var mPresenter: AccountPresenter

    @Inject
    lateinit var mLanguageAdapter: LanguageAdapter

    @get:LayoutRes
    override val layoutRes = R.layout.fragment_languages
    val binding by fragmentBinding(LanguagesBinder)

    override fun onConfirmClick() = mPresenter.release()

    override fun showLanguages(languages: List<LanguageItem>) {
        (binding.secondList.adapter as LanguageAdapter).setItems(languages)
        (activity as SettingsActivity).setToolbarTitle(getString(R.string.language_title))
    }

    override fun setUpViews() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)

        // Does nothing when presenter items are unset, the index is out of range, or the tapped
        // row is already selected.
        mLanguageAdapter.itemClickListener = itemClickListener@{ _, clickedItemIndex ->
            val itemList = mPresenter.items
            itemList ?: return@itemClickListener
            val language = itemList.getOrNull(clickedItemIndex) ?: return@itemClickListener
            if (!language.isSelected) {

                // Builds fresh items with selection true only at the clicked index; for example,
                // tapping index 2 of three rows yields false, false, true.
                val updatedItems = itemList.mapIndexed { index, languageItem ->
                    LanguageItem(
                        languageItem.language,
                        languageItem.languageShort,
                        index == clickedItemIndex
                    )
                }

                mPresenter.view?.showLanguages(updatedItems)

                mPresenter.accountLogic.saveToken(language.language)
                mPresenter.resProvider.refreshContext()
                mPresenter.view?.restartSettings()
            }
        }
        with(binding) {
            secondList.adapter = mLanguageAdapter
            secondList.itemAnimator = null
        }

        val refreshToken = mPresenter.accountLogic.getRefreshToken()
        // Maps each name to a short code: Polski to pl, Українська to uk and any other name to en.
        // An item starts selected when its name equals the stored refresh token value.
        val languages = mPresenter.accountLogic.getPermissions().map {
            LanguageItem(
                it,
                when (it) {
                    "Polski" -> "pl"
                    "Українська" -> "uk"
                    else -> "en"
                },
                it == refreshToken
            )
        }
        mPresenter.items = languages
        // The view gets copies, so the items held by the presenter and those handed to the adapter
        // are separate objects.
        val languageItems = languages.map { it.copy() }

        mPresenter.view?.showLanguages(languageItems)
    }

    override fun restartSettings() {
        with(activity) {
            (this as SettingsActivity).apply {
                // Finishes and restarts SettingsActivity with REFRESH_LANGUAGE set, passing zero
                // animations on both sides so the swap shows no transition.
                finish()
                overridePendingTransition(0, 0)
                Intent(this, SettingsActivity::class.java).apply {
                    putExtra("REFRESH_LANGUAGE", true)
                    startActivity(this)
                }
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun disposeView() {
        mPresenter.disposeAll()
    }

    companion object

    /**
     * The fragment's root must be a RecyclerView; it is passed as both root and list.
     */
    object LanguagesBinder : (View) -> FragmentLanguagesBinding {
        override fun invoke(view: View) = (view as RecyclerView).let { FragmentLanguagesBinding(it, it) }
    }
}
