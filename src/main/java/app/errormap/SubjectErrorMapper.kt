package app.errormap

/**
 * Maps only the exact code USER_HAS_NO_SUBJECT; any other code gives null.
 */
class SubjectErrorMapper(private val code: Any?) : () -> SessionFailureCategory? {
    override fun invoke(): SessionFailureCategory? {
        return if (code == "USER_HAS_NO_SUBJECT") SessionFailureCategory.UserHasNoSubject else null
    }
}
