/*
 * Shares the dialog's member code as plain text through a system chooser, with the text built from
 * the member_code_share string resource.
 */
package app.membercode

import android.content.Intent
import android.view.View
import pl.express.traficar.R

class ShareCodeListener(val dialog: MemberCodeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.apply {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                Intent.EXTRA_TEXT, getString(R.string.member_code_share, memberCode)
            )
            shareIntent.type = "text/plain"
            // createChooser always shows the app picker instead of a remembered default app.
            startActivity(Intent.createChooser(shareIntent, "share"))
        }
    }
}
