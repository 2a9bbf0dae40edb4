package com.ixlera.sdk

import bf.g_2
import bf.v_2
import bf.y_2
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.utils.SystemUtils
import fq.b0_2
import java.util.ArrayList
import java.util.Objects

/**
 * Holds the default interceptors that go into every client it builds. Instances only come from
 * getInstance.
 */
class IxleraHttpClientFactory private constructor(private val interceptors: List<v_2>) :
    RequestCreator {

    /**
     * Pins are rebuilt on every call, so the current ClientFactory URL decides which branch
     * applies.
     */
    private fun createCertificatePinner(): g_2 {

        val builder = g_2.a_2()

        // The configured pins are read here but used only when the endpoint is not one of the
        // hosted ones.
        val SSLPinningPins = Ixlera.settings.sdk.getSSLPinningPin()

        /**
         * If the current endpoint is one of the hosted API endpoints, the built-in pins are used
         * instead of the configured ones.
         */
        if (isIxleraHost(ClientFactory.getInstance().url)) {
            builder.a("api.snrapi.com", "sha256/MyerC+GCAGg/R7Fi9zpAItZ/JI9ZDHWH2IZvxnZGS1Y=")
            builder.a("api.snrapi.com", "sha256/poB6UDJ96dQZPltRFqcJPwbMmNXHWUQok7ems6bv20A=")
            builder.a("api.snrapi.com", "sha256/07oiLyivM7OtcJ+h0Bln7AvCLVSTUK6TnImv4U+/7MI=")
            builder.a("api.geb.snrapi.com", "sha256/04K09YRiIuUlYcyKDO2iA+5ELeZQF3ChGdfFuyVHPz0=")
            builder.a("api.geb.snrapi.com", "sha256/ejL4ZCdO5H6Otpk/xd0GHMU9EazPHlQtHdGltt4Cn04=")
            builder.a("api.geb.snrapi.com", "sha256/CmYPB99FYMRicBTsNO37gQd60rK3mJnEKoREhosvmrg=")
            builder.a("api.azu.snrapi.com", "sha256/lGQ/SsJe9Plk/aG3R4HzHiNsxpUQMz4oagOC1+ibzCY=")
            builder.a("api.azu.snrapi.com", "sha256/7PcnPQmcCn6VlvLk8nk4Nv/BP8Wv+KyNLVekFKHgU/4=")
            builder.a("api.azu.snrapi.com", "sha256/EmaYi9/qTNNc/vb7MPrwDhGGsh7HCJVxorpgQAmhPYk=")
            builder.a("api.geb.ixlera.com", "sha256/oGHN+RTChW8ckvBVYuN+sqrP9fD4hwfrXaCBLFT5cEk=")
            builder.a("api.geb.ixlera.com", "sha256/W0jWTrOc2I+kbDNsMgkQLpTZmSBHJLZkbD7DrxxO6w4=")
            builder.a("api.geb.ixlera.com", "sha256/2LByhmspCdNXnDzDZdFeGlQCMKESdN0A9q1sqIoQ4iM=")
            builder.a("api.ixlera.com", "sha256/UxUaCa8yUzOJ+BwS8D45A4XK+W5Cq7Ol7L7wCdhVf1Q=")
            builder.a("api.ixlera.com", "sha256/nWD1NnlRezS0Aqu4QIjblBYaxhtYS+SucQrZD7O97B0=")
            builder.a("api.ixlera.com", "sha256/lriOyu9WY2pZOhiv3ShAIGJDigKdS+nKI6f/1clsAec=")
            builder.a("api.azu.ixlera.com", "sha256/BOo7ORPtVb9D0vdPOFoD/i8c6TvTH39lYWYHxwLUN1M=")
            builder.a("api.azu.ixlera.com", "sha256/bYkPMWRp1IjfLcnAW5AsCVKMu9P4nRLAZzIjAiTWaXw=")
            builder.a("api.azu.ixlera.com", "sha256/UFOyaMloWU8/Q5N5LKJzs7fpkknSGUR/W/d4BNerUTE=")
        } else {
            // Each configured pin is bound to the host that SystemUtils.cutUrl takes from the
            // endpoint. An empty list adds no pin.
            for (pem in SSLPinningPins) {
                builder.a(SystemUtils.cutUrl(ClientFactory.getInstance().url), pem)
            }
        }

        return g_2(builder.a.h0(), null)
    }

    /**
     * The default interceptors are added before the caller's startInterceptors. A null
     * startInterceptors adds none.
     */
    private fun createClient(
        config: SdkConfig,
        startInterceptors: List<v_2>?
    ): y_2 {
        // This runs on every createCall, so each call gets a freshly built client with the current
        // pins.
        val certificatePinner = createCertificatePinner()

        val builder = y_2.a_2()

        for (interceptor in interceptors) {
            builder.a(interceptor)
        }

        if (startInterceptors != null) {
            for (interceptor in startInterceptors) {
                builder.a(interceptor)
            }
        }

        builder.k = config.httpClient
        builder.b(config.retryCount)

        val timeoutSeconds = config.timeoutSeconds
        // The configured timeout is in seconds and is widened to Long here.
        builder.t = cf.d_2.b(timeoutSeconds.toLong(), "timeout")

        builder.b(config.retryCount)

        val cacheDuration = config.cacheDuration
        builder.u = cf.d_2.b(cacheDuration.toLong(), "timeout")
        certificatePinner?.equals(builder.r)
        builder.r = certificatePinner
        return y_2(builder)
    }

    override fun createCall(
        config: SdkConfig,
        startInterceptors: List<v_2>?
    ): b0_2 {
        val client: y_2 = createClient(config, startInterceptors)
        val builder = b0_2.b_2()
        Objects.requireNonNull(client, "client == null")
        builder.b = client
        builder.a(config.getApiKey())
        // With no gson in ClientFactory this throws NullPointerException, and no call is built.
        val gson = ClientFactory.getInstance().gson ?: throw NullPointerException("gson == null")
        val converter = hq.a_2(gson)
        builder.d.add(converter)
        val responseConverter = gq.h_2()
        builder.e.add(responseConverter)
        return builder.b()
    }

    /**
     * Matching is by exact string, so scheme, case and the trailing "/" must all agree. Otherwise
     * the configured pins are used.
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
         * Set on the first getInstance and then reused, so the default interceptors and debug mode
         * are fixed at that moment.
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
         * The order is session headers, then mobile info, then the BODY-level debug interceptor,
         * which is added only in debug mode.
         */
        private fun createDefaultInterceptors(accountManager: AccountManager): List<v_2> {
            val interceptors: MutableList<v_2> = ArrayList()
            val baseUrl = ClientFactory.getInstance().apiVersion
            interceptors.add(
                SessionHeaderInterceptor(
                    accountManager, baseUrl, Ixlera.getAppId()
                )
            )
            interceptors.add(MobileInfoInterceptor())
            if (Ixlera.getIxleraDebugMode()) {
                val debugInterceptor = of.a_2()
                debugInterceptor.b = of.a_2.a_3.BODY
                interceptors.add(debugInterceptor)
            }
            return interceptors
        }
    }
}
