/*
 * Models layout nodes as a sealed hierarchy, where each node has a name and a set of CSS
 * declarations.
 */
package app.layout

sealed class LayoutNode {
    abstract val name: String
    abstract val children: Set<CssDeclaration>

    data class Root(
        val safeAreaTop: CssDeclaration.SafeAreaTop
    ) : LayoutNode() {
        override val name: String = "root"
        // The root's only declaration is its safe-area-top value.
        override val children: Set<CssDeclaration> = setOf(safeAreaTop)
    }
}
