package photo

/** The camera contract that returns one picked photo, as the report-an-issue form names it. */
typealias PickImageContract = contracts.PhotoContract
