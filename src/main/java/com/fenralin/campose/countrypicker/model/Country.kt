/*
 * Holds one country's name, dial code and code as an immutable value.
 */
package com.fenralin.campose.countrypicker.model

data class Country(
    val name: String,
    val dial_code: String,
    val code: String,
)
