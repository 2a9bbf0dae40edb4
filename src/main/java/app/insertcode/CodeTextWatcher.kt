/*
 * Watches the code field on every edit. At exactly eight characters it enables confirm and hides
 * the keyboard through the view if that view is a DialogHost; at any other length it disables
 * confirm. It then stores the text in the presenter.
 */
package app.insertcode

import android.text.Editable
import android.text.TextWatcher
import app.maintenance.DialogHost
import pl.calnenex.carsharing.databinding.FragmentInsertCodeBinding

class CodeTextWatcher(private val fragment: InsertCodeFragment, private val binding: FragmentInsertCodeBinding) :
    TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        with(fragment.mPresenter) {
            val enteredText = text.toString()
            binding.codeET.let {
                // A complete code has eight characters
                if (enteredText.length == 8) {
                    view?.enableConfirm()
                    (view as? DialogHost)?.hideKeyboard(it)
                } else {
                    view?.disableConfirm()
                }
            }
            // The text is stored on every edit, so code holds partial input too. Before the first
            // edit this lateinit property is unset, and reading it throws.
            code = enteredText
        }
    }

    override fun afterTextChanged(p0: Editable?) {}
}
