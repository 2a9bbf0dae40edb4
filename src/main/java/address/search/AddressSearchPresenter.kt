package address.search

// The address search screen's presenter, by the name its click listeners give it.
typealias AddressSearchPresenter = HotSpotPresenter
