/*
 * Carries an interaction sheet's callbacks, button labels and items as a UserEvent. Every field is
 * nullable and defaults to null, so an event may set any subset.
 */
package app.callbacks

import app.pro.consumption.RefreshAction
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem

data class InteractionSheetEvent(
    val onRightClicked: RefreshAction? = null ,
    val onLeftClicked: RefreshAction? = null,
    val onSingleBtnClicked: RefreshAction? = null,
    val rightButtonText: String? = null,
    val leftButtonText: String? = null,
    val singleButtonText: String? = null,
    val sheetItems: List<SheetItem>? = null,

) : UserEvent()
