package app.format

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ID documents' data: the PESEL number a user types is checked here. */
class PeselValidatorTest {

    @Test
    fun acceptsOnlyANumberWhoseControlDigitMatches() {
        assertTrue(PeselValidator.isValidPesel("44051401359"))
        assertFalse(PeselValidator.isValidPesel("44051401358"))
    }

    @Test
    fun rejectsMissingOrWrongLengthNumbers() {
        assertFalse(PeselValidator.isValidPesel(null))
        assertFalse(PeselValidator.isValidPesel("4405140135"))
        assertFalse(PeselValidator.isValidPesel("440514013591"))
    }
}
