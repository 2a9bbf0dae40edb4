/*
 * Composable that passes a_2.a() and i_2.a_5.current.c() to a1_2.a.
 */
package ui.button

import androidx.compose.runtime.Composable
import b1.a_2
import q0.v0_2
import y0.a1_2
import y0.i_2

@Composable fun ui.button.ButtonContentE() {
  a1_2.a(a_2.a(), i_2.a_5.current.c())
}
