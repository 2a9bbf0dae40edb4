/*
 * Builds the Retrofit instance that the SDK's API calls go through. A lazily created singleton
 * holds a fixed list of default interceptors. Each createCall assembles a new OkHttpClient from
 * those interceptors, any caller-supplied ones, timeouts from the SdkConfig and a certificate
 * pinner, then wraps it with Gson conversion and an RxJava 3 call adapter. The pinner and the Gson
 * instance are read from ClientFactory's current state on every call, so ClientFactory's url, gson
 * and apiVersion must be set before getInstance or createCall is used.
 */
package com.ixlera.sdk

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.utils.SystemUtils
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Only getInstance can construct this class, so the default interceptor list is fixed once, when
 * the singleton is first created.
 */
class IxleraHttpClientFactory private constructor(private val interceptors: List<Interceptor>) :
    RequestCreator {

    /**
     * Rebuilt on every createClient call, so a change to ClientFactory's url or to the pins in
     * settings takes effect on the next createCall.
     */
    private fun createCertificatePinner(): CertificatePinner {

        val builder = CertificatePinner.Builder()

        // Each configured entry goes to OkHttp as a pin string, which must carry an algorithm
        // prefix such as sha256/ or the add call throws IllegalArgumentException.
        val SSLPinningPins = Ixlera.settings.sdk.getSSLPinningPin()

        /**
         * If the current endpoint is one of the hosted API endpoints, the built-in pins are used
         * instead of the configured ones.
         */
        if (isIxleraHost(ClientFactory.getInstance().url)) {
            // Each hosted endpoint gets three pins, and OkHttp accepts a chain when any one of a
            // host's pins matches.
            builder.add("api.snrapi.com", "sha256/MyerC+GCAGg/R7Fi9zpAItZ/JI9ZDHWH2IZvxnZGS1Y=")
            builder.add("api.snrapi.com", "sha256/poB6UDJ96dQZPltRFqcJPwbMmNXHWUQok7ems6bv20A=")
            builder.add("api.snrapi.com", "sha256/07oiLyivM7OtcJ+h0Bln7AvCLVSTUK6TnImv4U+/7MI=")
            builder.add("api.geb.snrapi.com", "sha256/04K09YRiIuUlYcyKDO2iA+5ELeZQF3ChGdfFuyVHPz0=")
            builder.add("api.geb.snrapi.com", "sha256/ejL4ZCdO5H6Otpk/xd0GHMU9EazPHlQtHdGltt4Cn04=")
            builder.add("api.geb.snrapi.com", "sha256/CmYPB99FYMRicBTsNO37gQd60rK3mJnEKoREhosvmrg=")
            builder.add("api.azu.snrapi.com", "sha256/lGQ/SsJe9Plk/aG3R4HzHiNsxpUQMz4oagOC1+ibzCY=")
            builder.add("api.azu.snrapi.com", "sha256/7PcnPQmcCn6VlvLk8nk4Nv/BP8Wv+KyNLVekFKHgU/4=")
            builder.add("api.azu.snrapi.com", "sha256/EmaYi9/qTNNc/vb7MPrwDhGGsh7HCJVxorpgQAmhPYk=")
            builder.add("api.geb.ixlera.com", "sha256/oGHN+RTChW8ckvBVYuN+sqrP9fD4hwfrXaCBLFT5cEk=")
            builder.add("api.geb.ixlera.com", "sha256/W0jWTrOc2I+kbDNsMgkQLpTZmSBHJLZkbD7DrxxO6w4=")
            builder.add("api.geb.ixlera.com", "sha256/2LByhmspCdNXnDzDZdFeGlQCMKESdN0A9q1sqIoQ4iM=")
            builder.add("api.ixlera.com", "sha256/UxUaCa8yUzOJ+BwS8D45A4XK+W5Cq7Ol7L7wCdhVf1Q=")
            builder.add("api.ixlera.com", "sha256/nWD1NnlRezS0Aqu4QIjblBYaxhtYS+SucQrZD7O97B0=")
            builder.add("api.ixlera.com", "sha256/lriOyu9WY2pZOhiv3ShAIGJDigKdS+nKI6f/1clsAec=")
            builder.add("api.azu.ixlera.com", "sha256/BOo7ORPtVb9D0vdPOFoD/i8c6TvTH39lYWYHxwLUN1M=")
            builder.add("api.azu.ixlera.com", "sha256/bYkPMWRp1IjfLcnAW5AsCVKMu9P4nRLAZzIjAiTWaXw=")
            builder.add("api.azu.ixlera.com", "sha256/UFOyaMloWU8/Q5N5LKJzs7fpkknSGUR/W/d4BNerUTE=")
        } else {
            // An empty settings list adds no pins, so the resulting pinner checks nothing for a
            // custom endpoint.
            for (pem in SSLPinningPins) {
                // Every configured pin is registered under the same host pattern derived from the
                // current URL.
                builder.add(SystemUtils.cutUrl(ClientFactory.getInstance().url), pem)
            }
        }

        return builder.build()
    }

    /**
     * OkHttp runs application interceptors in the order they were added, so the defaults see each
     * request before any startInterceptors do. The debug logger therefore does not show changes
     * made by startInterceptors.
     */
    private fun createClient(
        config: SdkConfig,
        startInterceptors: List<Interceptor>?
    ): OkHttpClient {
        val certificatePinner = createCertificatePinner()

        val builder = OkHttpClient.Builder()

        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }

        if (startInterceptors != null) {
            for (interceptor in startInterceptors) {
                builder.addInterceptor(interceptor)
            }
        }

        builder.cache(config.httpClient)
        builder.connectTimeout(config.timeoutSeconds.toLong(), TimeUnit.SECONDS)

        // All three timeouts share one value, so timeoutSeconds = 30 gives 30 s for connect, read
        // and write.
        val timeoutSeconds = config.timeoutSeconds
        builder.readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

        builder.connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

        val cacheDuration = config.cacheDuration
        builder.writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        // A chain matching none of the pins fails the connection with SSLPeerUnverifiedException.
        builder.certificatePinner(certificatePinner)
        return builder.build()
    }

    /**
     * Every call builds a separate OkHttpClient, with its own connection pool and dispatcher, so
     * calls share no connections.
     */
    override fun createCall(
        config: SdkConfig,
        startInterceptors: List<Interceptor>?
    ): Retrofit {
        val client: OkHttpClient = createClient(config, startInterceptors)
        val builder = Retrofit.Builder()
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        builder.baseUrl(config.getApiKey())
        // Fails before building if ClientFactory has no Gson yet.
        val gson = ClientFactory.getInstance().gson ?: throw NullPointerException("gson == null")
        val converter = GsonConverterFactory.create(gson)
        builder.addConverterFactory(converter)
        // Lets service methods return RxJava 3 types instead of Retrofit Call objects.
        val responseConverter = RxJava3CallAdapterFactory.create()
        builder.addCallAdapterFactory(responseConverter)
        return builder.build()
    }

    /**
     * Uses exact string equality, so a URL without the trailing slash, with a different scheme or
     * with different letter case falls through to the configured pins.
     */
    private fun isIxleraHost(url: String): Boolean {
        return url.equals("https://api.snrapi.com/") ||
                url.equals("https://api.ixlera.com/") ||
                url.equals("https://api.geb.snrapi.com/") ||
                url.equals("https://api.geb.ixlera.com/") ||
                url.equals("https://api.azu.snrapi.com/") ||
                url.equals("https://api.azu.ixlera.com/")
    }

    companion object {
        /**
         * Once set, it is never replaced, so the app id, apiVersion and debug flag read at
         * creation stay in effect for the process.
         */
        private var instance: RequestCreator? = null

        fun getInstance(): RequestCreator {
            if (null == instance) {
                instance = IxleraHttpClientFactory(
                    createDefaultInterceptors(
                        ClientSessionImpl.getInstance()
                    )
                )
            }
            return instance as RequestCreator
        }

        /**
         * Orders the interceptors as session headers, then device info, then the optional body
         * logger, which therefore records both added header sets.
         */
        private fun createDefaultInterceptors(accountManager: AccountManager): List<Interceptor> {
            val interceptors: MutableList<Interceptor> = ArrayList()
            val baseUrl = ClientFactory.getInstance().apiVersion
            interceptors.add(
                SessionHeaderInterceptor(
                    accountManager, baseUrl, Ixlera.getAppId()
                )
            )
            interceptors.add(MobileInfoInterceptor())
            // Body-level logging prints full request and response headers and bodies.
            if (Ixlera.getIxleraDebugMode()) {
                val debugInterceptor = HttpLoggingInterceptor()
                debugInterceptor.level = HttpLoggingInterceptor.Level.BODY
                interceptors.add(debugInterceptor)
            }
            return interceptors
        }
    }
}
