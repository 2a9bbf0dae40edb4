/*
 * Checks a PESEL checksum: each of the first ten digits is multiplied by the repeating weights 1,
 * 3, 7, 9, and the last digit must equal (10 − sum mod 10) mod 10.
 */
package app.format

object PeselValidator {
    fun isValidPesel(pesel: String?): Boolean {
        val weight = intArrayOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)
        if (pesel != null && pesel.length == 11) {
            var sum = 0
            for (i in 0..9) {
                // A non-digit character makes toInt throw NumberFormatException.
                sum += pesel.substring(i, i + 1).toInt() * weight[i]
            }

            val ctl = pesel.substring(10, 11).toInt()
            // A sum of 101 needs check digit 9, and a sum of 100 needs 0.
            return (10 - sum % 10).let { (it % 10) } == ctl
        }
        return false
    }
}
