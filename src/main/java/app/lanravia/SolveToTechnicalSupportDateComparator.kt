package app.lanravia

import pl.calnenex.carsharing.data.api.solveto.SolveToTechnicalSupportResponse

// Orders the newest entries first.
class SolveToTechnicalSupportDateComparator : Comparator<SolveToTechnicalSupportResponse> {

    /**
     * b is passed first, which reverses compareValues' order. Entries with equal dates keep
     * their input order, because sortedWith is stable.
     */
    override fun compare(a: SolveToTechnicalSupportResponse, b: SolveToTechnicalSupportResponse): Int {
        return compareValues(b.date, a.date)
    }
}
