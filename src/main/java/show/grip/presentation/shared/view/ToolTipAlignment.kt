package show.grip.presentation.shared.view

/**
 * How a tooltip's text and slide-in line up, as read from the tooltip views' alignment attribute;
 * the attribute value is the ordinal, and an unknown value gives DEFAULT.
 */
enum class ToolTipAlignment {
    DEFAULT,
    CENTER,
    START,
    END;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ToolTipAlignment = values().getOrElse(value) { DEFAULT }

        @JvmStatic
        fun getValue(value: Int): ToolTipAlignment = fromValue(value)
    }
}
