/*
 * A counted, positioned item with optional title, subtitle and parent id.
 */
package app.model7

interface TitledItem {
    val count: Int

    val subtitle: String?

    val position: Int

    val title: String?

    val parentId: Long?
}
