package app.analytics

/** The application component builds the registration analytics under this name. */
typealias AnalyticsHelper = AnalyticsRegistrationManager
