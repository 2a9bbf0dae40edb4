package app.payments

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.start.AppDriver

/**
 * What the driver can't see of a Compose screen: its semantics nodes (texts, fields, buttons), to
 * tap and type into them as the user would. [root] is the view holding the screen (the
 * activity's window unless given: a dialog's Compose view).
 */
class ComposeScreen(private val app: AppDriver, private val root: () -> View? = { app.activity?.window?.decorView }) {

    private fun roots(view: View?): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every node on screen, merged as the user perceives them (a button with its label). */
    fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(root()).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /** The texts shown, one node a line. */
    fun dump(): String = nodes().map { text(it) }.filter { it.isNotBlank() }.joinToString("\n")

    fun find(target: String): SemanticsNode? =
        nodes().firstOrNull { text(it) == target } ?: nodes().firstOrNull { text(it).contains(target, true) }

    fun tap(target: String) {
        val node = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text(it).contains(target, true) }
            ?: throw IllegalArgumentException("nothing to tap \"$target\" in\n" + dump())
        node.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Types into the [index]th text field on screen. */
    fun type(index: Int, text: String) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val field = fields.getOrNull(index) ?: throw IllegalArgumentException("no text field $index in\n" + dump())
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    }
}
