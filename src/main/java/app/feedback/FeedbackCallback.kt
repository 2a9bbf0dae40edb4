package app.feedback

import pl.calnenex.carsharing.data.api.account.UserMarketingAgreement

/** Receives the privacy preferences loaded for the privacy screen. */
typealias FeedbackCallback = (UserMarketingAgreement) -> Unit
