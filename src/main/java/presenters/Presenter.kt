package presenters

import pl.calnenex.carsharing.data.api.hotspot.HexInfoResponse

// The success callback of the end hex info call, by the name the hot spot repository gives it.
typealias Presenter = (HexInfoResponse) -> Unit
