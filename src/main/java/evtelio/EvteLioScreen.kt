/*
 * Computes change flags for its three arguments and either skips via E() or draws the form. When
 * drawing, it keeps a remembered String state that starts empty and passes a
 * ConnectPrivateProfileFormContent to m3_2.a. Afterwards it stores a
 * ConnectPrivateProfileScreenLambda carrying the same arguments on the object returned by V().
 */
package evtelio

import e1.l3_2
import e1.m_2
import e1.r1_2

import pl.calnenex.carsharing.data.main.ConnectPrivateProfileState

import y0.m3_2

@Suppress("UNCHECKED_CAST")
fun ConnectPrivateProfileScreen(
    state: ConnectPrivateProfileState,
    onTextChange: ((String) -> Unit)?,
    onNext: (() -> Unit)?,
    composer: m_2?,
    i: Int
) {
    val composer2 = composer!!.h(893335299)
    // state adds 4 if H reports it, else 2, and onTextChange adds 32 or 16. For example, both
    // unchanged with i = 0 gives 2 or 16 = 18.
    val changedFlags = (if (composer2.H(state)) 4 else 2) or i or (if (composer2.z(onTextChange)) 32 else 16)
    val dirtyFlags = (if (composer2.z(onNext)) 256 else 128) or changedFlags
    // 0x2db masks bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128. So skipping needs all
    // three arguments unchanged and no other masked bit set in i.
    if ((dirtyFlags and 0x2db) == 146 && composer2.i()) {
        composer2.E()
    } else {
        // Remembered text state, starting empty
        composer2.w(-492369756)
        var rememberedValue = composer2.x()
        if (rememberedValue === m_2.a_2.a) {
            // Created only while the slot holds the sentinel, so later calls reuse it and typed
            // text persists; state never feeds this value.
            rememberedValue = l3_2.d("")
            composer2.p(rememberedValue)
        }
        composer2.T(false)
        val mutableState = rememberedValue as r1_2<String>
        m3_2.a(
            null,
            null,
            0L,
            0L,
            0.0f,
            m1.d_2.b(
                composer2,
                -1255540665,
                ConnectPrivateProfileFormContent(onNext, dirtyFlags, mutableState, onTextChange, state)
            ),
            composer2,
            1572864,
            63
        )
    }
    // When V() returns null, no lambda is stored and the function simply returns.
    val endRestartGroup = composer2.V()
    if (endRestartGroup == null) {
        return
    }
    val block = ConnectPrivateProfileScreenLambda(state, onTextChange, onNext, i)
    endRestartGroup.d = block
}
