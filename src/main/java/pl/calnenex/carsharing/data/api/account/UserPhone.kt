/*
 * Builds a display form of a phone number that keeps the first and last three characters and
 * replaces the rest with stars.
 */
package pl.calnenex.carsharing.data.api.account

class UserPhone(
    val phoneNumber: String
) {

    val maskedPhone: String
        get() {
            val begining = phoneNumber.take(3)
            val ending = phoneNumber.takeLast(3)
            val stars: Int = phoneNumber.length - 6
            var maskedNumber = ""

            // one star per hidden digit, with a space after every third
            for (i in 1..stars) {
                maskedNumber += "*"
                if (i % 3 == 0) {
                    maskedNumber += " "
                }
            }
            // For example, "123456789" gives three stars and a trailing space, so the result is
            // "123 *** 789"; with six or fewer characters there are no stars.
            return "$begining $maskedNumber$ending"
        }
}
