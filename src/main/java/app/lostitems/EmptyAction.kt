/*
 * A no-argument function object whose invoke does nothing.
 */
package app.lostitems

private object EmptyAction : () -> Unit {
        override fun invoke() { }
    }
