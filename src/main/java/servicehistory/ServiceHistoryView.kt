/*
 * Declares the callbacks used to render the services count, the eco rating and the history list.
 */
package servicehistory

import app.maintenance.ScreenView2
import pl.calnenex.carsharing.data.main.ServiceHistoryData

interface ServiceHistoryView : ScreenView2 {
    fun showEcoRating(ratingTextColor: Int?, averageRatingText: String?)
    fun showServicesCount(servicesCount: Int?)
    fun showHistory(serviceHistoryData: ServiceHistoryData?)
}
