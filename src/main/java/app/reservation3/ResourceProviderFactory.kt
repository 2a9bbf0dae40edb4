package app.reservation3

import android.content.Context
import javax.inject.Provider

/** Provides the company-car module's strings and colours, resolved on the host's context. */
class ResourceProviderFactory(private val context: Context) : Provider<ResourceProvider> {
    override fun get(): ResourceProvider = ResourceProviderImpl(context)
}
