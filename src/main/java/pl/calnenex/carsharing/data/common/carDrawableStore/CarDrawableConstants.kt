/*
 * Three top-level string constants naming the cluster pin and the standard car pin, plain and
 * clicked.
 */
package pl.calnenex.carsharing.data.common.carDrawableStore

const val CAR_MODEL_CLUSTER_PIN = "pin_cluster"
const val MAP_PIN_STANDARD_CAR = "map_pin_car"
const val MAP_PIN_STANDARD_CAR_CLICKED = "map_pin_car_clicked"
