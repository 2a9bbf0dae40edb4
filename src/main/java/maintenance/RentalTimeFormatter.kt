/*
 * Each call, ignoring the emitted value, adds one minute to the presenter's elapsed rental time
 * and returns it as text: minutes only under an hour, otherwise hours and leftover minutes.
 */
package maintenance

import java.util.concurrent.TimeUnit
import pl.express.traficar.R
import io.reactivex.rxjava3.functions.Function

class RentalTimeFormatter(private val presenter: CarMaintenancePresenter) : Function<Long, String> {
    // Advances the elapsed rental time by one minute and formats it
    override fun apply(ignored: Long): String {
        presenter.apply {
            rentalElapsedMillis += TimeUnit.MINUTES.toMillis(1)

            // Example: 59 minutes held becomes 3,600,000 ms after the step, toHours gives 1, so
            // the hour form shows 1 hour and 60 % 60 = 0 minutes.
            return if (TimeUnit.MILLISECONDS.toHours(rentalElapsedMillis) == 0L)
                resourceProvider.getFormattedString(
                    R.string.car_rental_time,
                    TimeUnit.MILLISECONDS.toMinutes(rentalElapsedMillis)
                )
            else
                resourceProvider.getFormattedString(
                    R.string.car_rental_time_h_m,
                    TimeUnit.MILLISECONDS.toHours(rentalElapsedMillis),
                    TimeUnit.MILLISECONDS.toMinutes(rentalElapsedMillis) % 60
                )
        }
    }
}
