package app.address

import android.view.View

class PostCodeFocusListener(private val fragment: FillDataFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        fragment.mPresenter.let {
            val userAddress = it.userAddress
            // Formats only on focus loss, and only a non-blank code that matches the pattern.
            if (!hasFocus) {
                if (userAddress.postCode != null && !userAddress.postCode.isNullOrBlank() &&
                    Regex("\\d{2}-?\\d{3}").matches(userAddress.postCode!!)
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
