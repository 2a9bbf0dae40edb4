package evtelio

import e1.h2_2
import e1.m_2

import kotlin.jvm.internal.Lambda

import pl.calnenex.carsharing.data.main.EvteLioState

/**
 * Holds the arguments of one screen call so the call can run again with the same values.
 */
class EvteLioScreenLambda(
    val profileState: EvteLioState,
    val onTextChange: ((String) -> Unit)?,
    val onNext: (() -> Unit)?,
    i: Int
) : Lambda<Unit>(2), Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, i: Int) {
        val updatedFlags = h2_2.a(1)
        EvteLioScreen(profileState, onTextChange, onNext, composer, updatedFlags)
    }
}
