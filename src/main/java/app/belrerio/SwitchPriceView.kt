/*
 * Contract the switch-price presenter drives: show packages, mark a selection and enable confirm.
 * It also exposes a layout id and a default one-button dialog. That dialog delegates to the shared
 * dialog host, passing this view as the host and the subtitle as the message.
 */
package app.belrerio

import app.maintenance.BaseView
import app.maintenance.DialogHost
import app.maintenance.ScreenView
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

interface SwitchPriceView : BaseView, ScreenView {
    fun showPricePackages(adapterList: List<PricePackageVersion>)
    fun selectPackage(index: Int)
    fun enableConfirm()
    val layoutId: Int

    /**
     * A dialog with a title, a subtitle, an icon and one button that runs [onButtonClick].
     */
    fun showDialog(title: String, subTitle: String, icon: Int, buttonText: String, onButtonClick: () -> Unit) =
        DialogHost.BaseViewDialogs.showDialog(
            baseView = this,
            title = title,
            message = subTitle,
            buttonText = buttonText,
            onClick3 = onButtonClick,
            icon = icon
        )
}
