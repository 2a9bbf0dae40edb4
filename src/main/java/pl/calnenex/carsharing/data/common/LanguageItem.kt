/*
 * Describes one language choice by its full name, short name and selected flag.
 */
package pl.calnenex.carsharing.data.common

data class LanguageItem(
    val language:String,
    val languageShort:String,
    val isSelected:Boolean
)
