package app.reservation2

import java.util.Objects
import java.util.concurrent.TimeUnit
import ma.j_2
import util.function.d_2

object DelayedErrorFunction : d_2<j_2<Throwable>, Any> {
    override fun apply(throwable: j_2<Throwable>): Any {
        val unit = TimeUnit.MINUTES
        val scheduler = kb.a_2.b
        // Each check throws NullPointerException with its message if the value is null.
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Only the scheduler is passed on, together with the incoming throwable stream.
        return ya.h_2(throwable, scheduler)
    }
}
