/*
 * A second no-argument function object whose invoke body is empty.
 */
package app.lostitems

private object EmptyAction2 : () -> Unit {
        override fun invoke() { }
    }
