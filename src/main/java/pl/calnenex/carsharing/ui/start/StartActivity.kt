/*
 * Shows the start screen: it inflates a motion layout, checks that its required views exist, hooks
 * the injected presenter to this activity, and spells out three motto lines letter by letter.
 * Button clicks go to listener objects that get this activity, and the presenter or those
 * listeners call back through StartCallbacks to open the auth, verification or main screen. On
 * each resume, notification and dynamic-link extras are read from the launching intent and then
 * removed, so each one is handled only once. init must run before the presenter can reach this
 * activity as its view or router.
 */
package pl.calnenex.carsharing.ui.start

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings

import start.BaseActivity
import start.EmptyMotionListener
import start.StartActionClickListener
import start.StartCallbacks
import start.StartInsetsListener
import start.StartNavClickListener
import start.StartNotificationView
import start.StartPresenter
import start.StartViewClickListener

import app.notification.NotificationView
import app.ui.binding.MotionButtonsBinding
import app.ui.binding.MotionGuidelinesBinding

import java.util.ArrayList

import javax.inject.Inject

import pl.calnenex.carsharing.ui.auth.AuthActivity
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.registration.verification.VerificationActivity
import pl.calnenex.carsharing.util.managers.dynamicLink.DynamicLinkItem
import pl.calnenex.carsharing.util.notification.Notification
import pl.express.traficar.R

class StartActivity : BaseActivity(), StartNotificationView, StartCallbacks {

    @Inject
    lateinit var mPresenter: StartPresenter

    @Inject
    lateinit var remoteNotificationHandler: NotificationView

    val presenter: StartPresenter
        get() = mPresenter

    /**
     * Stays null until init looks up startScreenMotionLayout.
     */
    var motionLayout: MotionLayout? = null

    // Inflates the start layout and fails with the id of the first required view it lacks
    private val binding: MotionButtonsBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated with no parent and not attached, so the layout root becomes the binding's root
        // view.
        val view = layoutInflater.inflate(R.layout.activity_start_rebranded, null, false)
        // The run block yields the id of the first missing view, checked in the order written;
        // when all are found it skips the throw and returns the binding straight from the lazy
        // initializer.
        val missingId: Int = run {
            if (ViewBindings.findChildViewById<View>(view, R.id.bottomDetailView) == null) return@run R.id.bottomDetailView
            if (ViewBindings.findChildViewById<View>(view, R.id.coverLineView1) == null) return@run R.id.coverLineView1
            if (ViewBindings.findChildViewById<View>(view, R.id.coverLineView2) == null) return@run R.id.coverLineView2
            if (ViewBindings.findChildViewById<View>(view, R.id.coverLineView3) == null) return@run R.id.coverLineView3
            if (ViewBindings.findChildViewById<View>(view, R.id.coverView) == null) return@run R.id.coverView
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.splashAppLogoIv) == null) return@run R.id.splashAppLogoIv
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.splashAppNameIv) == null) return@run R.id.splashAppNameIv
            val loginButton = ViewBindings.findChildViewById<Button>(view, R.id.startLoginBtn)
                ?: return@run R.id.startLoginBtn
            val guestButton = ViewBindings.findChildViewById<Button>(view, R.id.startNonLoggedModeBtn)
                ?: return@run R.id.startNonLoggedModeBtn
            val registrationButton = ViewBindings.findChildViewById<Button>(view, R.id.startRegistrationBtn)
                ?: return@run R.id.startRegistrationBtn
            // The root must be a MotionLayout, or this cast throws ClassCastException instead of
            // the missing-view error.
            val rootLayout = view as MotionLayout
            if (ViewBindings.findChildViewById<View>(view, R.id.topDetailView) == null) return@run R.id.topDetailView
            return@lazy MotionButtonsBinding(rootLayout, loginButton, guestButton, registrationButton)
        }
        // getResourceName gives the full resource name, so the message names the view and not just
        // a number.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getViewBinding(): MotionButtonsBinding = binding

    /**
     * Insets handling, guideline binding and presenter wiring come first; the motto animations and
     * click listeners come after.
     */
    override fun init() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, StartInsetsListener(this))
        MotionGuidelinesBinding.bind(binding.rootView)
        // The view is set before the presenter's config is read and before the listeners below can
        // reach the presenter.
        mPresenter.view = this
        mPresenter.config
        mPresenter.router = this

        motionLayout = findViewById(R.id.startScreenMotionLayout)
        with(resources) {
            animateCoverLine(R.id.coverLineView1, getString(R.string.splash_motto_first))
            animateCoverLine(R.id.coverLineView2, getString(R.string.splash_motto_second))
            animateCoverLine(R.id.coverLineView3, getString(R.string.splash_motto_third))
        }

        // Each listener gets this activity, which holds the callbacks, plus a fixed 0.
        binding.firstButton.setOnClickListener(StartNavClickListener(this, 0))
        binding.thirdButton.setOnClickListener(StartActionClickListener(this, 0))
        binding.secondButton.setOnClickListener(StartViewClickListener(this, 0))

        // The listener is added only when the startScreenMotionLayout lookup found a view.
        motionLayout?.addTransitionListener(EmptyMotionListener())
    }

    override fun onContinueRequested() {
        mPresenter.release()
    }

    override fun showNotification(notification: Notification) {
        remoteNotificationHandler.showNotification(window.decorView, notification)
    }

    override fun onBackClicked() {
        startActivity(Intent(this, AuthActivity::class.java))
    }

    override fun onGuestModeRequested() {
        mPresenter.disposeAll()
    }


    override fun onNextClicked() {
        startActivity(Intent(this, VerificationActivity::class.java))
    }

    /**
     * A pending transition of 0, 0 turns off the switch animation. Finishing removes the start
     * screen, so going back from the main screen does not return here.
     */
    override fun onFinished() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }


    /**
     * Back finishes the screen and is reported as handled; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onResume() {
        super.onResume()

        if (intent.extras != null) {
            // Handed to the presenter's view, which is this activity once init has run; if that
            // view is null, nothing is shown. The extra is removed so a later resume does not show
            // it again.
            intent.extras?.getParcelable<Notification>("NOTIFICATION_PARAM")?.let {
                (mPresenter.view as StartNotificationView?)?.showNotification(it)
                intent.removeExtra("NOTIFICATION_PARAM")
            }
        }

        // Removed whether or not it was present, so a link is acted on only at the first resume
        // after it arrives.
        val bundle = intent.getParcelableExtra<DynamicLinkItem>("EXTRA_DYNAMIC_LINK")
        intent.removeExtra("EXTRA_DYNAMIC_LINK")

        val path = bundle?.path
        val parameter = bundle?.parameter
        // With no link, path is null and neither branch runs. A path can match only one of the two
        // strings, so at most one screen starts.
        with(path) {
            if (this == "register") {
                val intent = Intent(this@StartActivity, VerificationActivity::class.java)
                // For "register", the link parameter goes to verification as the e-mail.
                intent.putExtra("EXTRA_EMAIL", parameter)
                startActivity(intent)
            }
            if (this == "login") {
                val intent = Intent(this@StartActivity, AuthActivity::class.java)
                // For "login", auth opens in the non-business mode with the parameter as the
                // e-mail.
                intent.putExtra("IS_BUSINESS_LOGIN", false)
                intent.putExtra("EMAIL", parameter)
                startActivity(intent)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val startPresenter = mPresenter
        // hasLaunched becomes true the first time the window gains focus; later focus changes
        // never reset it.
        if (hasFocus) {
            if (!startPresenter.hasLaunched) {
                startPresenter.hasLaunched = true
            }
        }
    }

    // Lays the caption out letter by letter next to the given view and fades the letters in one after another
    fun animateCoverLine(id: Int, caption: String) {
        // Letters are added to the root motion layout, not to the base view, and are only placed
        // against the base.
        val layoutSplash = findViewById<ConstraintLayout>(R.id.startScreenMotionLayout)
        val base = findViewById<View>(id)
        val adapter = AnimatorSet()
        val animatorList = ArrayList<Animator>()
        var previousId: Int? = null
        val captionLength = caption.length

        // The range includes caption.length, which is skipped, so x covers each index from 0 to
        // length-1. An empty caption adds no letters and starts an empty set.
        for (x in 0..caption.length) {
            if (captionLength == x)
                continue

            // Letters start 10 ms apart after a 200 ms wait: for a 12-letter caption the last one
            // (x = 11) starts at 310 ms and ends at 510 ms.
            val dly = 200L + 10 * x
            val character = caption[x]
            val animatingLetter = TextView(this)
            // Each letter needs its own generated id so that constraints and the next letter can
            // refer to it.
            val animatingLetterId = View.generateViewId()
            animatingLetter.id = animatingLetterId
            animatingLetter.text = character.toString()
            animatingLetter.alpha = 0f
            animatingLetter.setTextAppearance(R.style.SplashFont)

            val defaultParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            animatingLetter.layoutParams = defaultParams
            layoutSplash.addView(animatingLetter)

            // Cloning the current layout keeps every existing child's constraints in the set, so
            // applyTo changes only the new letter's placement. A set is built per letter because
            // each letter is added to the layout first.
            val splashLayoutSet = ConstraintSet()
            splashLayoutSet.clone(layoutSplash)

            // The first letter takes the base view's top and start; each later letter is
            // top-aligned with the letter before it and starts at its end, so the caption forms
            // one row.
            if (previousId == null) {
                splashLayoutSet.connect(animatingLetter.id, TOP, base.id, TOP)
                splashLayoutSet.connect(animatingLetter.id, START, base.id, START)

            } else {
                splashLayoutSet.connect(animatingLetter.id, TOP, previousId, TOP)
                splashLayoutSet.connect(animatingLetter.id, START, previousId, END)

            }
            splashLayoutSet.applyTo(layoutSplash)
            previousId = animatingLetterId

            // Each letter slides up from 100 px below its place while it fades in, both over 200
            // ms with the same delay.
            val translation = ObjectAnimator.ofFloat(animatingLetter, "translationY", 100.toFloat(), 0.toFloat())
            val alpha = ObjectAnimator.ofFloat(animatingLetter, "alpha", 0.toFloat(), 1.toFloat())
            translation.duration = 200L
            translation.interpolator = AccelerateInterpolator()
            translation.startDelay = dly
            alpha.duration = 200L
            alpha.startDelay = dly
            animatorList.add(translation)
            animatorList.add(alpha)
        }

        // All animators start together; the staggering comes only from each one's start delay.
        adapter.playTogether(animatorList)
        adapter.start()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
