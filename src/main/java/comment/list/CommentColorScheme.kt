package comment.list

/**
 * Colour scheme of a comment list and its input dialog: WHITE is the light list (dark text, the
 * light divider), BLACK the dark one used over video and review detail screens.
 */
enum class CommentColorScheme {
    WHITE,
    BLACK,
}
