package app.module

import app.core.AppContext

/**
 * The app's module: the application whose context the component's bindings are built on.
 */
class AppModule(@JvmField val context: AppContext)
