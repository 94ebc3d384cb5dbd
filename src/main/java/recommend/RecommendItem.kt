package recommend

/**
 * One chip of the flash-product name recommendations; state tells where the text came from.
 */
data class RecommendItem(val text: String, val state: RecommendItemState) {
    enum class RecommendItemState { AI, TAG, FREQUENT_USAGE }
}
