package app.ui.contract

/**
 * Last direction the discover list moved the floating banner in; DISABLED until the first scroll.
 */
enum class ScrollDirection {
    DISABLED,
    UP,
    DOWN,
}
