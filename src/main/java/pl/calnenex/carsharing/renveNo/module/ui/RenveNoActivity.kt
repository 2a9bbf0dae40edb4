/*
 * Hosts a scheduling flow whose root is a calendar screen, with a detail form, a schedule picker
 * and a destination search pushed above it. init builds the repositories and SchedulePresenter by
 * hand. It hooks the fragment injector into the fragment manager and shows the calendar. The
 * activity hands itself to the presenter and wires each screen's listeners to presenter methods.
 * The ScheduleScreen callbacks push the other screens, and onDestroyHook drops the presenter's
 * activity references. mPresenter is lateinit, so init must run before any other callback reads
 * it.
 */
package pl.calnenex.carsharing.renveNo.module.ui

import android.view.inputmethod.InputMethodManager
import androidx.media.a_2
import app.calendar.BusinessCalendarFragment
import component.FragmentSubcomponent
import databinding.CsbActivityBusinessRidesBinding
import searchdestination.SearchDestinationFragment
import app.carsharing.support.hide
import app.carsharing.support.show
import javax.inject.Inject
import module.FragmentSubcomponentFactory
import pl.calnenex.carsharing.renveNo.module.ui.base.BaseActivity
import pl.calnenex.carsharing.renveNo.module.ui.base.ViewBindingActivityPropertyDelegate
import pl.calnenex.carsharing.renveNo.module.util.api.BusinessReservationsApi
import mivirix.remote.BusinessReservationRepositoryImpl
import app.di.BusinessReservationDetailsFragment
import renveno.calendar.CalendarDetailsFragment as BusinessReservationsFragment
import app.reservation3.ResourceProviderImpl
import app.reflect.bridge.CompletionListener
import app.reflect.bridge.SchedulePresenter
import app.reflect.bridge.ScheduleScreen
import dagger.android.DispatchingAndroidInjector as b_2
import dagger.android.HasAndroidInjector as c_2
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.internal.Preconditions

class RenveNoActivity : BaseActivity(), ScheduleScreen, CompletionListener, c_2 {
    /**
     * Marked for injection but assigned in init; every screen callback and onDestroyHook read it.
     */
    @Inject
    lateinit var mPresenter: SchedulePresenter

    @Inject
    lateinit var dispatchingAndroidInjector: b_2<Any>

    private val bindingDelegate = ViewBindingActivityPropertyDelegate(this, CsbActivityBusinessRidesBinding::inflate)
    private val binding: CsbActivityBusinessRidesBinding by bindingDelegate

    override fun showProgress() {
        binding.xLoadingPb.show()
    }

    override fun showRetryMessage() {
        val fragment = BusinessReservationDetailsFragment()
        // Bound references such as this::setLoading keep the presenter instance current at this
        // call. The retry lambda instead reads mPresenter each time it runs. The form closes through
        // the back listener once a ride is booked or changed: the month is read again for its day.
        with(mPresenter) {
            // This lambda calls onLoadCompleted and then setRange on the receiver taken by with,
            // so the back path first completes the load and then clears both range ends.
            fragment.backListener = { onLoadCompleted(); setRange(null, null) }
            fragment.retryListener = { mPresenter.setRange(null, null) }
            fragment.resultListener = this::setLoading
            fragment.closeListener = this::onError
        }
        // The third argument is true here, as in the other two pushed screens, whereas the root
        // calendar passes false.
        showFragment(
            "pl.calnenex.carsharing.businesscalendarlibrary.renveNo.ui.fragments.reservationDetails.MiviRixDetailsFragment",
            { fragment },
            true
        )
    }

    override fun hideProgress() {
        binding.xLoadingPb.hide()
    }

    override fun openScheduleSelection() {
        val fragment = BusinessReservationsFragment()
        with(mPresenter) {
            fragment.selectionListener = this::onSelected
            fragment.retryListener = this::onLoadCompleted
        }
        showFragment(
            "pl.calnenex.carsharing.businesscalendarlibrary.renveNo.ui.fragments.reservations.BusinessReservationsFragment",
            { fragment },
            true
        )
    }

    /**
     * Back, as the presenter asks it once a screen is done: the screen on top goes, and the
     * calendar, which is not on the back stack, closes the activity.
     */
    override fun onCompleted() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun showList() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view's token in this window serves, so the keyboard hides whichever view has focus;
        // 0 asks for no flags.
        imm.hideSoftInputFromWindow(window.decorView.rootView.windowToken, 0)
    }

    /**
     * Builds the dependency graph by hand from the stage object and a new subcomponent instead of
     * through injection.
     */
    override fun init() {
        val stage = a_2.a
        val factory = FragmentSubcomponentFactory()
        val component = FragmentSubcomponent(factory, stage)
        // A missing Retrofit instance stops init here with a NullPointerException, before any
        // repository or presenter exists.
        val retrofit = stage.retrofit
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val service = retrofit.create(BusinessReservationsApi::class.java)
        Preconditions.checkNotNullFromProvides(service)
        // The business repository talks to the API service and resolves resources against the
        // stage's app context.
        val businessRepository = BusinessReservationRepositoryImpl(service, ResourceProviderImpl(stage.appContext))
        val reservationsRepository = component.reservationRepositoryProvider.get()

        // The presenter takes both repositories: the hand-built business one and the
        // subcomponent's reservations one.
        mPresenter = SchedulePresenter(businessRepository, reservationsRepository)
        // androidInjector returns this field, so it has to be set before the first fragment
        // attaches.
        dispatchingAndroidInjector = component.dispatchingAndroidInjector()
        // The module's screens have no injecting base: each is handed to the injector as it attaches.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // maybeInject returns false instead of throwing when no injector is bound for the
                // fragment's class.
                dispatchingAndroidInjector.maybeInject(f)
            }
        }, false)
        with(mPresenter) {
            // currentActivity is set before the calendar is shown, and previousActivity after it.
            currentActivity = this@RenveNoActivity
            val fragment = BusinessCalendarFragment()
            fragment.onClose = this::onLoadCompleted
            // A day click triggers onRetry and a month change passes its range to setRange,
            // feeding the presenter the calendar's selection.
            fragment.onDayClicked = this::onRetry
            fragment.onMonthChanged = this::setRange

            showFragment(
                "pl.calnenex.carsharing.businesscalendarlibrary.renveNo.ui.fragments.calendar.BusinessCalendarFragment",
                { fragment },
                false
            )// not to be added to backstack
            previousActivity = this@RenveNoActivity
        }
    }

    /**
     * Reading this before init runs throws, since the field is lateinit.
     */
    override fun androidInjector(): b_2<Any> = dispatchingAndroidInjector

    override fun showBookingDetails() {
        val fragment = SearchDestinationFragment()
        with(mPresenter) {
            // Finishing the destination search ends in onLoadCompleted, as closing the calendar
            // and going back from the form do.
            fragment.callback = this::onLoadCompleted
        }
        showFragment(
            "pl.calnenex.carsharing.businesscalendarlibrary.renveNo.ui.fragments.destinations.SearchDestinationFragment",
            { fragment },
            true
        )
    }

    override fun onDestroyHook() {
        with(mPresenter) {
            // Clearing both references keeps the presenter from holding this destroyed activity,
            // and its disposables are cleared alongside.
            currentActivity = null
            previousActivity = null
            disposables.clear()
        }
    }
}
