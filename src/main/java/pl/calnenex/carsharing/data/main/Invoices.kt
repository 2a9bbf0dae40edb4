/*
 * Wraps a list of Invoice values in one immutable data holder.
 */
package pl.calnenex.carsharing.data.main

data class Invoices(val invoices: List<Invoice>)
