package app.carinfo.listeners

/** The car info sheet's presenter, under the name its click listeners use. */
typealias CarInfoPresenterImpl = CarInfoPresenter
