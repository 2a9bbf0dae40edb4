/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package pl.calnenex.carsharing.renveNo.module.data.api.response

class Details {
}
