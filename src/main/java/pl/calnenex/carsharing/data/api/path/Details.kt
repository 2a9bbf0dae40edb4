/*
 * Declares an empty class with no fields or members.
 */
package pl.calnenex.carsharing.data.api.path

class Details
