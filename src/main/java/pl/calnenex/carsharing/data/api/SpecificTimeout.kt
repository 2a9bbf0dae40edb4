/*
 * Runtime-retained function annotation carrying a duration and its TimeUnit, so it can be read
 * through reflection.
 */
package pl.calnenex.carsharing.data.api

import java.util.concurrent.TimeUnit

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SpecificTimeout(val duration: Int, val unit: TimeUnit)
