package app.address

import android.view.View
import com.appsflyer.internal.u_2

class PostCodeFocusListener(private val fragment: FillDataFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        fragment.presenter.let {
            val userAddress = it.userAddress
            // Formats only on focus loss, and only a non-blank code that u_2.b accepts.
            if (!hasFocus) {
                if (userAddress.postCode != null && !userAddress.postCode.isNullOrBlank() &&
                    u_2.b("\\d{2}-?\\d{3}", userAddress.postCode!!)
                ) {
                    // A five-digit post code gets a dash after its second digit
                    val newPostCode =
                        if (userAddress.postCode!!.length == 5) StringBuilder(userAddress.postCode!!)
                            .insert(2, '-')
                            .toString() else null
                    // A five-character code such as 12345 becomes 12-345; other lengths give null
                    // and the field is left untouched.
                    newPostCode?.let { post -> it.view?.updatePostCode(post) }
                }
            }
        }
    }
}
