/*
 * On click, casts the owner's presenter router to CardPaymentView and, when non-null, opens the
 * set-default dialog.
 */
package app.cards

class ShowDialogClickListener(private val owner: PaymentFragment) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        ((this.owner.presenter as PaymentCardsPresenter).router as CardPaymentView?)?.showSetDefaultDialog()
    }
}
