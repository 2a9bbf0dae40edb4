/*
 * Navigation contract the history fragment implements to open a rated entry's details from its
 * action type and rating.
 */
package pro.history

import app.maintenance.BaseView
import pl.calnenex.carsharing.data.api.solveto.SolveToActionType
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose

interface ProHistoryRouter : BaseView {
    fun showDetails(actionType: SolveToActionType, rating: SolveToProfileRatingRespose)
}
