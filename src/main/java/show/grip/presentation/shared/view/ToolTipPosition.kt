package show.grip.presentation.shared.view

/**
 * Where a tooltip sits against its anchor, as read from the tooltip views' position attribute;
 * the attribute value is the ordinal, and an unknown value gives DEFAULT.
 */
enum class ToolTipPosition {
    DEFAULT,
    BOTTOM_END,
    BOTTOM,
    BOTTOM_START,
    TOP_END,
    TOP,
    TOP_START,
    START_BOTTOM,
    START,
    START_TOP,
    END_BOTTOM,
    END,
    END_TOP;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ToolTipPosition = values().getOrElse(value) { DEFAULT }

        @JvmStatic
        fun getValue(value: Int): ToolTipPosition = fromValue(value)
    }
}
