package pl.calnenex.carsharing.data.common.carDrawableStore

import java.security.MessageDigest

/**
 * A file name for the image at this URL: the hex MD5 of the whole URL, so equal URLs share one
 * file and the name is safe on any file system.
 */
internal fun String.toUniqueImageUrlString(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
