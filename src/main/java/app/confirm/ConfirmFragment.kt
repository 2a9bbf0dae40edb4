/*
 * Shows a dismissible confirm dialog whose title, description, icon and auto-close delay come from
 * the arguments bundle that newInstance writes. When the presenter is attached, the fragment
 * resolves the stored resource ids through the presenter's resourceProvider and sets the text and
 * icon on itself through presenter.view. It then starts a delayed Completable. When that
 * completes, ConfirmTask with type 0 calls onTimeout, which runs the caller's close callback and
 * closes the view.
 */
package app.confirm

import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.maintenance.BaseView
import app.maintenance.ViewBindingDelegates
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.ConfirmIconType
import pl.calnenex.carsharing.databinding.FragmentConfirmBinding
import pl.calnenex.carsharing.ui.base.ViewBindingFragmentPropertyDelegate
import pl.express.traficar.R

class ConfirmFragment : BookingFragment(), ConfirmView, BaseView {

    /**
     * Caller's close callback. It is held in a plain field rather than in the arguments bundle, so
     * only newInstance sets it; otherwise it stays the no-op EmptyConfirmAction.
     */
    private var onCloseAction: () -> Unit = EmptyConfirmAction

    private val layoutRes: Int = R.layout.fragment_confirm
    /**
     * The binding property below reads through this delegate, which binds the view with
     * ConfirmFragmentBinder.
     */
    private val bindingDelegate : ViewBindingFragmentPropertyDelegate<FragmentConfirmBinding> =
        ViewBindingDelegates.create(this, ConfirmFragmentBinder)
    private  val binding: FragmentConfirmBinding by bindingDelegate

    @Inject
    lateinit var mPresenter: ConfirmPresenter

    override fun setDescription(description: String) {
        binding.description.text = description
    }

    /**
     * The callback runs before closeView, on the main thread where the timer delivers its
     * completion.
     */
    override fun onTimeout() {
        onCloseAction.invoke()
        closeView()
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }

    /**
     * Each call swaps the drawable and replays the scale_center animation on the icon. It needs an
     * attached context, because requireContext throws otherwise.
     */
    override fun setIcon(icon: Int) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_center)
        binding.icon.startAnimation(anim)
    }

    /**
     * Cancelling releases the presenter without invoking onCloseAction; that callback runs only on
     * timeout.
     */
    override fun onCancel() {
        mPresenter.release()
    }

    override fun isDismissible(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun getTheme(): Int = R.style.DialogWhiteTheme

    /**
     * Wires this fragment in as both view and router, then applies the arguments. With no
     * arguments, nothing is set and no timer starts.
     */
    override fun attachPresenter() {
        mPresenter.view = this
        mPresenter.router = this

        arguments?.let {
            val titleRes = it.getInt(TITLE_ARG)
            val descriptionRes = it.getInt(DESCRIPTION_ARG)
            // A missing value, or one that is not a ConfirmIconType, falls back to SUCCESS.
            val iconType = it.get(ICON_TYPE_ARG) as? ConfirmIconType ?: ConfirmIconType.SUCCESS
            // A null or missing duration reads as 0, so the close is scheduled with no delay.
            val duration = it.getLong(DURATION_ARG)
            mPresenter.view?.run {
                setTitle(mPresenter.resourceProvider.getString(titleRes))
                setDescription(mPresenter.resourceProvider.getString(descriptionRes))
                // Any other icon type leaves the icon unchanged and unanimated.
                when (iconType) {
                    ConfirmIconType.SUCCESS -> setIcon(R.drawable.ic_confirm_fill_green)
                    ConfirmIconType.ERROR -> setIcon(R.drawable.ic_confirm_fill_red)
                    else -> Unit
                }
            }

            // Close the dialog once the given number of seconds has passed
            val durationMs = duration.times(1000L)
            // For example, duration 3 gives a 3000 ms delay on the computation scheduler, and
            // completion is delivered on the main thread, where ConfirmTask type 0 calls
            // presenter.view?.onTimeout(). Adding the Disposable to mPresenter.disposables means
            // that disposing that container cancels a close that has not fired yet.
            Completable.complete()
                .delay(durationMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmTask(mPresenter, 0))
                .addTo(mPresenter.disposables)
        }
    }

    override fun stopPresenter() {
        mPresenter.stop()
    }


    companion object {
        fun newInstance(
            title: Int,
            description: Int,
            iconType: ConfirmIconType,
            duration: Long?,
            onClose: () -> Unit
        ) =
            ConfirmFragment().apply {
                // Title and description are resource ids and duration is in seconds; bundleOf
                // stores the enum as a Serializable.
                arguments = bundleOf(
                    TITLE_ARG to title,
                    DESCRIPTION_ARG to description,
                    ICON_TYPE_ARG to iconType,
                    DURATION_ARG to duration
                )
                onCloseAction = onClose
            }

        private const val TITLE_ARG = "TITLE"
        private const val DESCRIPTION_ARG = "DESCRIPTION"
        private const val ICON_TYPE_ARG = "ICON_TYPE"
        private const val DURATION_ARG = "DURATION"
    }
}
