package app.agreements

/** Marketing agreements of the user, as updated through AccountService2. */
interface MarketingAgreements {
    /** Runs once the changed agreements were saved. */
    fun interface UpdateCallback {
        fun onUpdated()
    }
}
