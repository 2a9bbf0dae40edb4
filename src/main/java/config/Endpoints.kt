package config

/**
 * Hosts the company-car reservation module builds its URLs on (the csb_*_endpoint strings take
 * one of these as their first argument). Both come from the same setting as the app's base URL,
 * so every run talks to the backend that setting names.
 */
object Endpoints {
    private const val DEFAULT_HOST = "https://api.carsharing.example"

    /** The business-reservation API. */
    val MAIN_ENDPOINT: String
        get() = System.getProperty("carsharing.api.url", DEFAULT_HOST).trimEnd('/')

    /** The routing service that answers csb_get_route_endpoint; the main host unless set apart. */
    val GH_ENDPOINT: String
        get() = System.getProperty("carsharing.routing.url", MAIN_ENDPOINT).trimEnd('/')
}
