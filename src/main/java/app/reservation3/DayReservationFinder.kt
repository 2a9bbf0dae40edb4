/*
 * Maps each emission, whatever its value, to the month-schedule entry whose id equals the stored
 * day reservation's id, or to a placeholder reservation when no day reservation is stored.
 */
package app.reservation3

import com.orhanobut.hawk.Hawk
import java.time.LocalDateTime
import io.reactivex.rxjava3.functions.Function
import pl.calnenex.carsharing.renveNo.module.data.MiviRix

class DayReservationFinder(
    private val repository: ReservationRepositoryImpl
) : Function<String, MiviRix> {

    override fun apply(input: String): MiviRix {
        val dayReservation = repository.getDayReservation()
        return if (dayReservation != null) {
            // first() throws when no schedule entry has the stored id, so the error ends the
            // mapped stream.
            Hawk.get<List<MiviRix>>("FIELD_MONTH_SCHEDULE", emptyList())
                .asSequence()
                .filter { it.id == dayReservation.id }
                .first()
        } else {
            // The -7L value is what NotPlaceholderPredicate drops, so downstream filters discard
            // this object.
            MiviRix(
                -1,
                1,
                "",
                "",
                "",
                LocalDateTime.now(),
                0.0,
                0.0,
                -7L, // set id to -7 as placeholder
                false,
                false,
                listOf(),
                "",
                LocalDateTime.now(),
                0.0,
                0.0,
                "",
                ""
            )
        }
    }

}
