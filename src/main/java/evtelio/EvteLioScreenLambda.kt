/*
 * Function object stored by ConnectPrivateProfileScreen that calls it again with the captured
 * arguments.
 */
package evtelio

import e1.h2_2
import e1.m_2

import kotlin.jvm.internal.Lambda

import pl.calnenex.carsharing.data.main.ConnectPrivateProfileState

class ConnectPrivateProfileScreenLambda(
    val profileState: ConnectPrivateProfileState,
    val onTextChange: ((String) -> Unit)?,
    val onNext: (() -> Unit)?,
    i: Int
) : Lambda<Unit>(2), Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, i: Int) {
        // The received i is ignored, and h2_2.a(1) supplies the flags instead.
        val updatedFlags = h2_2.a(1)
        ConnectPrivateProfileScreen(profileState, onTextChange, onNext, composer, updatedFlags)
    }
}
