/*
 * List callback events: an item click, or an open ScreenAction that screens extend.
 */
package app.zendavex

sealed class ListEvent {

    object ItemClicked : ListEvent()

    open class ScreenAction : ListEvent()
}
