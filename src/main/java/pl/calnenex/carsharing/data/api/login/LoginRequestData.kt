package pl.calnenex.carsharing.data.api.login

/**
 * @param rememberMe - defaults to true
 * */
data class LoginRequestData(
    private val email: String,
    private val password: String,
    private val deviceToken: String?,
    private val rememberMe: Boolean = true
)
