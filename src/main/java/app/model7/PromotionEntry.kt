/*
 * Models a promotion block as two variants that share image, background colour, scheme and
 * sequence number, and differ only in whether their list holds products or media.
 */
package app.model7

/**
 * Being sealed, a when over it can cover both nested variants without an else branch.
 */
sealed class PromotionEntry {
    abstract val image: PromotionImage
    abstract val bgColor: String
    abstract val scheme: String
    abstract val promotionComponentSeq: Long

    /**
     * Variant whose promotionList holds ProductEntry items.
     */
    data class PromotionProductEntry(
        override val bgColor: String,
        val cursor: Long,
        override val image: PromotionImage,
        val more: Boolean,
        override val promotionComponentSeq: Long,
        val promotionType: PromotionType,
        override val scheme: String,
        val title: String,
        val promotionList: List<ProductEntry>
    ): PromotionEntry()

    /**
     * Mirrors the product variant field for field, except that its promotionList holds MediaEntry
     * items.
     */
    data class PromotionMediaEntry(
        override val bgColor: String,
        val cursor: Long,
        override val image: PromotionImage,
        val more: Boolean,
        override val promotionComponentSeq: Long,
        val promotionType: PromotionType,
        override val scheme: String,
        val title: String,
        val promotionList: List<MediaEntry>
    ): PromotionEntry()
}
