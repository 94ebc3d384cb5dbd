package tooltip

/**
 * Title and description of the tip a discover text section's info icon opens.
 */
data class DiscoverTooltip(val title: String, val description: String)
