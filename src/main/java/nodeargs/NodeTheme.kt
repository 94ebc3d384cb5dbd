package nodeargs

import show.grip.domain.model.Theme

/** A web node page's colour theme, as the web flow's [Theme]. */
enum class NodeTheme(val theme: Theme) {
    BLACK(Theme.BLACK),
    WHITE(Theme.WHITE),
}
