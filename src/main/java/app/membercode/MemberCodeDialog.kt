/*
 * Full-screen dialog that shows a member code passed in its arguments and logs that it was shown.
 * Tapping the code copies it, the exit icon gets a RegulationsClickListener in mode 1, and share
 * opens a chooser with the code.
 */
package app.membercode

import app.maintenance.BaseDialog
import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import app.analytics.EventSink
import app.maintenance.fragmentBinding
import javax.inject.Inject
import pl.express.traficar.R
import ui.regulations.RegulationsClickListener

class MemberCodeDialog : BaseDialog() {
    @Inject
    lateinit var analyticsManager: EventSink

    private val layoutRes = R.layout.dialog_member_code
    /**
     * Empty until setupViews reads the argument. Both button listeners read this field when
     * clicked.
     */
    var memberCode: String = ""
    val binding by fragmentBinding(MemberCodeBindingFactory)

    override val layoutId: Int get() = layoutRes

    override fun getTheme(): Int = R.style.DialogTheme

    override fun isFullscreen() = true

    override fun setupViews() {
        // A missing argument, or a null code given to newInstance, both end up as an empty code.
        memberCode = arguments?.getString(MEMBER_CODE) ?: ""
        binding.memberCodeBtn.text = memberCode
        analyticsManager.trackMemberCodeShown()
        // Lets links inside the regulations text respond to taps.
        binding.memberCodeRegulations.movementMethod = LinkMovementMethod.getInstance()

        binding.memberCodeBtn.setOnClickListener(MemberCodeButtonListener(this, 0))
        binding.memberCodeExitIv.setOnClickListener(RegulationsClickListener(this, 1))
        binding.memberCodeShareBtn.setOnClickListener(ShareCodeListener(this))
    }

    companion object {
        const val MEMBER_CODE = "MEMBER_CODE"

        fun newInstance(memberCode: String?): MemberCodeDialog {
            return MemberCodeDialog().apply {
                arguments = bundleOf(MEMBER_CODE to memberCode)
            }
        }
    }
}
