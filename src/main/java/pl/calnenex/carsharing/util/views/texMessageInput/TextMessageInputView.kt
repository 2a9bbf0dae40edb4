/*
 * Provides an entry field for a numeric code, with a circular countdown, an error line and a
 * resend link. Typed text of up to six characters is pushed into a BehaviorSubject. A subscription
 * to it is made at construction, dropped on detach and made again on attach; it clears the error
 * styling and hands each code to onCodeChange. Callers drive the countdown through
 * updateCountdown, restore the starting look with resetState, and show failures with showError.
 */
package pl.calnenex.carsharing.util.views.texMessageInput

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.StatusViewBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import pl.express.traficar.R

class TextMessageInputView: ConstraintLayout {

    companion object {
        /**
         * The flag lives in the companion, so every instance shares one flag; updateCountdown sets
         * it and resetState clears it.
         */
        var timerExpired = false
    }

    @ColorInt val errorColor: Int
    @ColorInt val errorBackgroundColor: Int
    @ColorInt val textColor: Int
    @ColorInt val progressColor: Int
    val binding: StatusViewBinding
    val editTextNumber: EditText
    val codeSubject: BehaviorSubject<String>

    var onCodeChange: (code: String) -> Unit = { }
    /**
     * When true, a newly typed code leaves a shown error message visible, though the text color is
     * still reset.
     */
    var keepError = false
    private val disposables = CompositeDisposable()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_code_message_input, this, false)
        addView(view)

        // Looks up the child views; the id of the first missing one is reported
        binding = run {
            var missingId = R.id.circularProgress
            val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.circularProgress)
            if (progressIndicator != null) {
                missingId = R.id.countdown
                val countDownText = ViewBindings.findChildViewById<TextView>(view, R.id.countdown)
                if (countDownText != null) {
                    missingId = R.id.codeInputLayout
                    val codeInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.codeInputLayout)
                    missingId = if (codeInputLayout != null) R.id.divider else missingId
                    if (codeInputLayout != null && ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                        missingId = R.id.editTextNumber
                        val editTextNumber = ViewBindings.findChildViewById<EditText>(view, R.id.editTextNumber)
                        if (editTextNumber != null) {
                            missingId = R.id.errorMessage
                            val errorMessage = ViewBindings.findChildViewById<TextView>(view, R.id.errorMessage)
                            if (errorMessage != null) {
                                missingId = R.id.resendCode
                                val resendCode = ViewBindings.findChildViewById<TextView>(view, R.id.resendCode)
                                if (resendCode != null) {
                                    return@run StatusViewBinding((view as ConstraintLayout), progressIndicator, countDownText, codeInputLayout, editTextNumber, errorMessage, resendCode)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        errorColor = ContextCompat.getColor(context, R.color.error_main)
        errorBackgroundColor = ContextCompat.getColor(context, R.color.error_surface)
        textColor = ContextCompat.getColor(context, R.color.colorBlack)
        progressColor = ContextCompat.getColor(context, R.color.colorPrimary)
        this.editTextNumber = binding.editText
        codeSubject = BehaviorSubject.create()

        editTextNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text longer than six characters is never published, so the subject only holds
                // codes of six characters or fewer, including the empty string after everything is
                // deleted.
                if(s == null || s.length > 6)return
                codeSubject.onNext(s.toString())}
        })

        subscribeCode()
    }

    private fun subscribeCode() {
        // The subject replays its latest value to new subscribers. When the view is attached
        // again, that first item is skipped so the last code is not sent to onCodeChange a second
        // time.
        val codes = if (codeSubject.hasValue()) codeSubject.skip(1) else codeSubject
        codes.flatMap { code ->
            if(!keepError) {
                binding.errorMessage.visibility = View.GONE
            }
            binding.editText.setTextColor(textColor)
            Observable.just(code)
        }.subscribe { onCodeChange(it!!) }.addTo(disposables)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The init block has already subscribed, so a new subscription is made here only after
        // onDetachedFromWindow has cleared the earlier one.
        if (disposables.size() == 0) {
            subscribeCode()
        }
    }

    /**
     * The init block runs after the super call, so the views are inflated and the code
     * subscription exists once this constructor returns.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
    }

    fun showError(errorText: String) {
        binding.errorMessage.text = errorText
        binding.errorMessage.visibility = View.VISIBLE
        binding.editText.setTextColor(errorColor)
    }

    fun resetState() {
        binding.progressIndicator.setIndicatorColor(progressColor)
        binding.countdown.setTextColor(textColor)
        timerExpired = false
        // Shows 60 as the starting countdown text and hides the error and resend views again.
        binding.countdown.text = 60.toString()
        binding.errorMessage.visibility = View.GONE
        binding.resendCode.visibility = View.GONE
        binding.editText.setTextColor(textColor)
    }

    fun updateCountdown(timeUntilFinished: Long, countDownTime: Long) {
        // Progress is elapsed time as a percentage of the total, and the total becomes 600 once
        // the timer has expired. For example, countDownTime 60 with timeUntilFinished 45 gives (60
        // - 45) * 100 / 60 = 25, and an expired timer with 300 left gives 50.
        val progress = if(timerExpired) {
            ((600L - timeUntilFinished)*100/600L).toInt()
        } else {
            ((countDownTime - timeUntilFinished)*100/countDownTime).toInt()
        }
        binding.progressIndicator.progress = progress
        // The flag is set after progress is computed, so a value above countDownTime only switches
        // the total to 600 from the next call on.
        if(timeUntilFinished > countDownTime) {
            timerExpired = true
        }
        binding.countdown.text = timeUntilFinished.toString()
        // At ten or fewer remaining, the ring and the number take the error color, and only
        // resetState turns them back.
        if(timeUntilFinished <= 10) {
            binding.progressIndicator.setIndicatorColor(errorColor)
            binding.countdown.setTextColor(errorColor)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing disposes the code subscription; it is made again when the view is reattached.
        disposables.clear()
    }

    /**
     * Replaces any existing input filters with a single length limit. The six-character check in
     * the text watcher still applies whatever limit is set here.
     */
    fun setCodeLength(inputLength: Int) {
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(inputLength))
        binding.editText.letterSpacing = 1.2f
    }
}
