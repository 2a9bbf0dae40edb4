/*
 * Builds the private-profile connection form inside the composer it receives, using Compose
 * foundation and material3 layout helpers. From top to bottom it draws a text field bound to a
 * shared String state, a divider and label, a rounded box with a warning icon and description, and
 * a Next button wired to onNext. Each layout block opens with the same setup sequence and is
 * closed later by a run of four calls (G, q, G, G). These runs mirror the nesting of outer column,
 * inner column, box and row, so their count and order must change together with the blocks. The
 * screen function builds this object with its remembered text state and its own flag set, so the
 * field reads the same state object the screen keeps.
 */
package evtelio

import androidx.compose.material3.a0_2
import androidx.compose.ui.platform.t1_2

import e1.m_2
import e1.r1_2
import e1.w3_2
import e1.x2_2

import kotlin.jvm.internal.Lambda

import n0.w0_2

import pl.calnenex.carsharing.data.main.ConnectPrivateProfileState
import pl.express.traficar.R

import q0.t0_2
import q0.z0_2

import ui.button.Button

import w1.h1_2

import x2.e0_2

import y0.x4_2
import y0.y4_2

/**
 * Two-argument function object run with a composer and an Int. changedFlags is the screen's
 * computed flag set and is used only to derive the Button's flags, while profileState reaches only
 * the text field decoration.
 */
class ConnectPrivateProfileFormContent(
    val onNext: (() -> Unit)?,
    val changedFlags: Int,
    val text: r1_2<String>,
    val onTextChange: ((String) -> Unit)?,
    val profileState: ConnectPrivateProfileState
) : Lambda<Unit>(2), Function2<m_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, i: Int) {
        // 11 is binary 1011, so this branch is taken only when bit 1 is set and bits 0 and 3 are
        // clear. For example, i = 2 gives 2 and 11 = 2, so nothing is drawn if composer.i() is
        // also true, while i = 3 gives 3 and the form is drawn.
        if ((i and 11) == 2 && composer.i()) {
            composer.E()
        } else {
            // Base value from which every child modifier chain in this file is started.
            val companion = androidx.compose.ui.e_2.a_2.b
            // Outer modifier built from the companion and the padding_24 dimension.
            val right = androidx.compose.foundation.layout.d_2.b(
                androidx.compose.foundation.layout.e_2.b(companion),
                p2.e_2.a(R.dimen.padding_24, composer)
            )
            // Outer column holding the form, the spacer and the next button
            composer.w(-483455358)
            // The inner column at the next block is built from the same pair of arguments, so both
            // columns share this configuration.
            val columnMeasurePolicy = q0.f_2.a(q0.a_2.b, r1.a_2.a_3.i, composer)
            composer.w(-1323940314)
            // Read before B() and compared with composer.x() below to decide whether l0.e_2.c must
            // run for this block.
            val groupKey = composer.F()
            val compositionLocalMap = composer.m()
            val constructor = l2.e_2.a_2.b_4
            val materializerOf = j2.z_2.b(right)
            // A null result from composer.j() never continues: e1.j_2.a() is called and then a
            // NullPointerException is thrown.
            if (composer.j() == null) {
                e1.j_2.a()
                throw NullPointerException()
            }
            composer.B()
            // The same f() result also forces the key call a few lines down, so both branches stay
            // consistent for a block.
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            // The measure policy and the local map are written with the l2.e_2.a_2 targets f_4 and
            // e_4, in that order, in every block.
            w3_2.a(composer, columnMeasurePolicy, l2.e_2.a_2.f_4)
            w3_2.a(composer, compositionLocalMap, l2.e_2.a_2.e_4)
            // Fetched once here and reused by all four layout blocks.
            val setCompositeKeyHash = l2.e_2.a_2.i
            if (composer.f() || composer.x() != groupKey) {
                l0.e_2.c(groupKey, composer, groupKey, setCompositeKeyHash)
            }
            // Called with this block's materializer, a fresh x2_2 wrapping the composer, and the
            // constant 2058660585 that every block passes.
            android.support.v4.media.d_2.d(
                0,
                materializerOf,
                x2_2(composer),
                composer,
                2058660585
            )
            // Inner column with the profile name field and its label
            val right2 = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.e_2.c(companion),
                p2.e_2.a(R.dimen.padding_small, composer),
                0.0f,
                2
            )
            // Same opening sequence as the outer column, but built from the right2 modifier with
            // padding_small.
            composer.w(-483455358)
            val columnMeasurePolicy2 = q0.f_2.a(q0.a_2.b, r1.a_2.a_3.i, composer)
            composer.w(-1323940314)
            val groupKey2 = composer.F()
            val compositionLocalMap2 = composer.m()
            val materializerOf2 = j2.z_2.b(right2)
            if (composer.j() == null) {
                e1.j_2.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            w3_2.a(composer, columnMeasurePolicy2, l2.e_2.a_2.f_4)
            w3_2.a(composer, compositionLocalMap2, l2.e_2.a_2.e_4)
            if (composer.f() || composer.x() != groupKey2) {
                l0.e_2.c(groupKey2, composer, groupKey2, setCompositeKeyHash)
            }
            android.support.v4.media.d_2.d(
                0,
                materializerOf2,
                x2_2(composer),
                composer,
                2058660585
            )
            // Modifier of the text field itself, padded by padding_smaller.
            val right3 = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.e_2.c(companion),
                p2.e_2.a(R.dimen.padding_smaller, composer),
                0.0f,
                2
            )
            // Read on every invoke, so the field always shows the state's current text.
            val value = text.value
            composer.w(-390116924)
            // The font size is the text_size_small dimension passed through h of the g3.d_2 read
            // from t1_2.e_4. That read is bracketed by w(-390116924) and G().
            val fontSize = (composer.r(t1_2.e_4) as g3.d_2).h(p2.e_2.a(R.dimen.text_size_small, composer))
            composer.G()
            val fontWeight = e0_2(700)
            val textColor = p2.b_2.a(R.color.neutral_09, composer)
            // 16777208 is 0xFFFFF8, whose three low bits are its only clear bits among the low 24,
            // matching the three leading arguments supplied here.
            val textStyle = s2.z_2(textColor, fontSize, fontWeight, null, null, 0L, 16777208)
            // Remembered value-change callback, recreated when the state or the callback changes
            composer.w(511388516)
            // Kotlin's Boolean or is not short-circuiting, so H runs for both text and
            // onTextChange on every pass.
            val changed = composer.H(text) or composer.H(onTextChange)
            var onValueChange = composer.x()
            // A new TextChangeLambda is built and stored with p only when an input changed or the
            // stored value is the m_2.a_2.a sentinel. Otherwise the stored object is reused, so
            // the field keeps receiving the same callback instance.
            if (changed || onValueChange === m_2.a_2.a) {
                onValueChange = TextChangeLambda(onTextChange, text)
                composer.p(onValueChange)
            }
            composer.G()
            // The decoration is wrapped by m1.d_2.b under key -1907596867, and profileState
            // reaches the field only through TextFieldDecorationLambda.
            v0.m_2.a(
                value,
                onValueChange as (String) -> Unit,
                right3,
                false,
                textStyle,
                null,
                null,
                1,
                0,
                null,
                null,
                null,
                null,
                m1.d_2.b(composer, -1907596867, TextFieldDecorationLambda(profileState)),
                composer,
                805306368
            )
            // margin_10 gap between the field and the divider below it.
            z0_2.a(
                androidx.compose.foundation.layout.e_2.d(
                    androidx.compose.foundation.layout.e_2.c(companion),
                    p2.e_2.a(R.dimen.margin_10, composer)
                ),
                composer
            )
            // Divider under the text field
            z0_2.a(
                androidx.compose.foundation.c_2.a(
                    androidx.compose.foundation.layout.e_2.d(
                        androidx.compose.foundation.layout.e_2.c(companion),
                        p2.e_2.a(R.dimen.divider_small, composer)
                    ),
                    p2.b_2.a(R.color.neutral_09, composer),
                    h1_2.a
                ),
                composer
            )
            // margin_2 gap between the divider and the label.
            z0_2.a(
                androidx.compose.foundation.layout.e_2.d(
                    androidx.compose.foundation.layout.e_2.c(companion),
                    p2.e_2.a(R.dimen.margin_2, composer)
                ),
                composer
            )
            // The label modifier is padded like the field and then passed to t1.a_2.a together
            // with 0.1f.
            val label = t1.a_2.a(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.e_2.c(companion),
                    p2.e_2.a(R.dimen.padding_smaller, composer),
                    0.0f,
                    2
                ),
                0.1f
            )
            // The typography object read here is reused for the warning text, where field l is
            // taken instead of g.
            val labelText = p2.g_2.a(R.string.connect_private_profile_text_field_label, composer)
            val typography = y4_2.a_5
            val labelStyle = (composer.r(typography) as x4_2).g
            // The label text is drawn in neutral_09, the same colour used for the field text and
            // the divider.
            a0_2.a(
                labelText,
                label,
                p2.b_2.a(R.color.neutral_09, composer),
                0L,
                0L,
                0L,
                0,
                false,
                0,
                0,
                null,
                labelStyle,
                composer,
                0,
                65528
            )
            // Four closing calls ending the inner column block.
            composer.G()
            composer.q()
            composer.G()
            composer.G()
            // margin_22 gap separating the inner column from the warning box.
            z0_2.a(
                androidx.compose.foundation.layout.e_2.d(
                    androidx.compose.foundation.layout.e_2.c(companion),
                    p2.e_2.a(R.dimen.margin_22, composer)
                ),
                composer
            )
            // Rounded warning box
            val background = androidx.compose.foundation.c_2.a(
                companion,
                p2.b_2.a(R.color.neutral_02, composer),
                u0.g_2.a(p2.e_2.a(R.dimen.connect_private_profile_corner_radius, composer))
            )
            // Box content is inset by padding_medium and padding_large on top of the rounded
            // neutral_02 background.
            val right12 = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.e_2.c(background),
                p2.e_2.a(R.dimen.padding_medium, composer),
                p2.e_2.a(R.dimen.padding_large, composer)
            )
            composer.w(733328855)
            // The box policy is built from r1.a_2.a_3.a and false, unlike the columns, which use
            // q0.f_2.a.
            val boxMeasurePolicy = q0.d_2.c(r1.a_2.a_3.a, false, composer)
            composer.w(-1323940314)
            val groupKey3 = composer.F()
            val compositionLocalMap3 = composer.m()
            val materializerOf3 = j2.z_2.b(right12)
            if (composer.j() == null) {
                e1.j_2.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            w3_2.a(composer, boxMeasurePolicy, l2.e_2.a_2.f_4)
            w3_2.a(composer, compositionLocalMap3, l2.e_2.a_2.e_4)
            if (composer.f() || composer.x() != groupKey3) {
                l0.e_2.c(groupKey3, composer, groupKey3, setCompositeKeyHash)
            }
            android.support.v4.media.d_2.d(
                0,
                materializerOf3,
                x2_2(composer),
                composer,
                2058660585
            )
            // Row with the warning icon and description
            val right18 = androidx.compose.foundation.layout.e_2.c(companion)
            composer.w(693286680)
            // Row policy from q0.a_2.a and r1.a_2.a_3.e, so the icon and the text are laid out
            // side by side.
            val rowMeasurePolicy = t0_2.a(q0.a_2.a, r1.a_2.a_3.e, composer)
            composer.w(-1323940314)
            val groupKey4 = composer.F()
            val compositionLocalMap4 = composer.m()
            val materializerOf4 = j2.z_2.b(right18)
            if (composer.j() == null) {
                e1.j_2.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            w3_2.a(composer, rowMeasurePolicy, l2.e_2.a_2.f_4)
            w3_2.a(composer, compositionLocalMap4, l2.e_2.a_2.e_4)
            if (composer.f() || composer.x() != groupKey4) {
                l0.e_2.c(groupKey4, composer, groupKey4, setCompositeKeyHash)
            }
            android.support.v4.media.d_2.d(
                0,
                materializerOf4,
                x2_2(composer),
                composer,
                2058660585
            )
            // The icon gets its own content description string and passes the constant flags 392
            // and 120.
            w0_2.a(
                p2.d_2.a(R.drawable.ic_premium_car_warning, composer),
                p2.g_2.a(R.string.premium_car_warning_content_description, composer),
                companion,
                composer,
                392,
                120
            )
            // margin_12 gap between the icon and the warning text.
            z0_2.a(
                androidx.compose.foundation.layout.e_2.k(companion, p2.e_2.a(R.dimen.margin_12, composer)),
                composer
            )
            val warningModifier = androidx.compose.foundation.layout.e_2.c(companion)
            val warningText = p2.g_2.a(R.string.connect_private_profile_warning_description, composer)
            val warningStyle = (composer.r(typography) as x4_2).l
            // Unlike the label call, which passes 0, this call passes 48 as its first flag value.
            a0_2.a(
                warningText,
                warningModifier,
                p2.b_2.a(R.color.neutral_08, composer),
                0L,
                0L,
                0L,
                0,
                false,
                0,
                0,
                null,
                warningStyle,
                composer,
                48,
                65528
            )
            // Eight closing calls: the first four end the row and the next four end the box.
            composer.G()
            composer.q()
            composer.G()
            composer.G()
            composer.G()
            composer.q()
            composer.G()
            composer.G()
            // Fills the space between the warning box and the button.
            z0_2.a(q0.h_2.a(androidx.compose.foundation.layout.e_2.c(companion)), composer)
            val string = p2.g_2.a(R.string.action_next, composer)
            // The screen stores onNext's bits at 128 or 256, and shifting right by 3 moves them to
            // 16 or 32, inside mask 0x70. For example, 256 shr 3 = 32, and 32 and 0x70 = 32. The
            // state and onTextChange bits are shifted out or masked off.
            Button(
                null,
                onNext,
                string,
                null,
                null,
                false,
                null,
                composer,
                (changedFlags shr 3) and 0x70,
                121
            )
            // Four closing calls ending the outer column block.
            composer.G()
            composer.q()
            composer.G()
            composer.G()
        }
    }
}
