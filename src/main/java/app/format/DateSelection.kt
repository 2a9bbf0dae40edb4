package app.format

import java.time.LocalDate

/**
 * A picked range of calendar days; a null start means nothing is picked, a null end an open range.
 */
data class DateSelection(val startDate: LocalDate?, val endDate: LocalDate?)
