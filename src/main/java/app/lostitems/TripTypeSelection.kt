package app.lostitems

import triptype.TripTypePresenter
import triptype.TripTypePresenterContract

/** Picks carsharing (true) or internal carsharing (false) on the trip type picker's presenter. */
fun TripTypePresenterContract.setCarsharingSelected(selected: Boolean) =
    (this as TripTypePresenter).setCarsharingSelected(selected)
