/*
 * Maps a radar response to a RadarSummary, using the presenter's resource provider for every
 * formatted string. Each value falls back to a default when the radar or the model group is
 * missing, so a response lacking either still yields a summary.
 */
package app.radar2

import app.format.DateFormatter
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.radar.CarModelSimple
import pl.calnenex.carsharing.data.api.radar.GetRadarResponse
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.common.radar.RadarSummary
import pl.express.traficar.R

/**
 * Builds the [RadarSummary] shown for a loaded radar.
 */
class RadarSummaryMapper<T>(val presenter: RadarPresenter) :
    Function<GetRadarResponse, RadarSummary> {
    override fun apply(t: GetRadarResponse): RadarSummary {
        val response: GetRadarResponse = t
        val radar: Radar? = response.radar
        val modelGroup = response.modelGroup
        // A missing radar is formatted as a range of 0.
        val radius = presenter.resProvider.getFormattedString(
            R.string.radar_range_format,
            if (radar != null) radar.radius else 0
        )
        // Only hours and minutes go into this value, while the days go into dateRange below. With
        // no radar, null is passed to formatWithPattern. Both dates then compare equal as null, so
        // dateRange takes the single-day branch.
        val dateTimeRange = presenter.resProvider.getFormattedString(
            R.string.radar_time_range,
            DateFormatter.formatWithPattern(radar?.startDate, "HH:mm"),
            DateFormatter.formatWithPattern(radar?.endDate, "HH:mm")
        )
        // A single day is shown when the radar starts and ends on the same day
        val dateRange = if (radar?.startDate?.toLocalDate() ==
            radar?.endDate?.toLocalDate()
        ) DateFormatter.formatWithPattern(radar?.startDate, "dd.MM") else presenter
            .resProvider
            .getFormattedString(
                R.string.radar_time_range, DateFormatter.formatWithPattern(
                    radar?.startDate, "dd.MM"
                ), DateFormatter.formatWithPattern(radar?.endDate, "dd.MM")
            )
        val carModels: List<CarModelSimple>? = modelGroup?.carModels
        // Two or more models put the first model's name into the radar_cars_name format. Exactly
        // one model gives its bare name, and an empty or null list gives "". For example, a list
        // of three models produces the formatted string built from the first model's name.
        val name = if (carModels != null && carModels.isNotEmpty() && carModels.size > 1) {
            presenter.resProvider.getFormattedStringWithArg(
                R.string.radar_cars_name, carModels[0].modelName
            )
        } else if (carModels != null) {
            carModels.getOrNull(0)?.modelName ?: ""
        } else {
            ""
        }
        // Without a radar, automatic reservation is off, the type defaults to STANDARD and
        // packageName stays null.
        val showForPackage = radar?.isAutomaticReservation ?: false
        val packageType = radar?.packageType ?: PackageType.STANDARD
        val packageName = radar?.packageDisplayName
        // A missing model group yields an empty image URL.
        val imageUrl = modelGroup?.imageUrl ?: ""
        return RadarSummary(
            radius, dateTimeRange, dateRange, name, showForPackage,
            packageType, packageName, imageUrl
        )
    }
}
