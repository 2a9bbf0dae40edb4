package androidx.media

import android.content.Context
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * What the company-car module (RenveNoActivity and its screens) takes from the host app: the app's
 * context and the Retrofit client its BusinessReservationsApi is created on (the module's calls
 * carry whole URLs, built from the csb_*_endpoint strings on config.Endpoints' hosts). The app's
 * component leaves its own in [a] when it is created.
 */
class a_2(
    @JvmField val appContext: Context,
    private val retrofitProvider: Provider<Retrofit>,
) {
    val retrofit: Retrofit?
        get() = retrofitProvider.get()

    companion object {
        @JvmStatic
        lateinit var a: a_2
    }
}
