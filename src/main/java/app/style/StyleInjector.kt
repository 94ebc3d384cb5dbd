package app.style

import android.webkit.WebView
import app.layout.LayoutNode

/**
 * Adds the given rules to the loaded page as a style element, each node written as
 * ":name { declaration declaration }".
 */
class StyleInjector {
    fun inject(nodes: Set<LayoutNode>, webView: WebView) {
        val css = nodes.joinToString(" ") { node ->
            ":" + node.name + " { " + node.children.joinToString(" ") { it.toCss() } + " }"
        }
        val script = "(function() { var style = document.createElement('style'); " +
            "style.innerHTML = '" + escapeJs(css) + "'; document.head.appendChild(style); })()"
        webView.evaluateJavascript(script, null)
    }

    private fun escapeJs(s: String): String =
        s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
            .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
}
