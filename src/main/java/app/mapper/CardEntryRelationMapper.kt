/*
 * Dispatches a card entry relation to one of seven injected mappers based on its entity's
 * viewType, and returns whatever that mapper's mapCardEntry builds. The Any input and output fit
 * the EntryMapper<Any, Any> shape, so the real type is recovered by a cast.
 */
package app.mapper

import app.convert.EntryMapper
import show.grip.data.database.model.CardEntryViewWithRelation
import show.grip.domain.model.ViewType

class CardEntryRelationMapper(
    private val horizontalSellersMapper: UserCardMapper,
    private val textMapper: CardEntryMapper,
    private val userMapper: UserEntryCardMapper,
    private val horizontalBannersMapper: BannerCardMapper,
    private val contentGridMapper: ProductCardMapper,
    private val reviewMapper: ReviewCardMapper,
    private val followingStoryMapper: FollowingStoryCardMapper
) : EntryMapper<Any, Any> {

    override fun map(index: Int, from: Any): Any {
        // Any input other than CardEntryViewWithRelation fails here with ClassCastException, and
        // after this line from is smart-cast for the when.
        from as CardEntryViewWithRelation
        // With no else branch, this when expression must be exhaustive, so these eight cases cover
        // every ViewType value.
        return when (from.cardEntryView.cardEntryEntity.viewType) {
            // UNKNOWN entries fail fast instead of being skipped or given a default item.
            ViewType.UNKNOWN -> throw IllegalStateException("unknown viewType")
            ViewType.HORIZONTAL_SELLERS -> horizontalSellersMapper.mapCardEntry(index, from)
            ViewType.TEXT -> textMapper.mapCardEntry(index, from)
            ViewType.USER -> userMapper.mapCardEntry(index, from)
            ViewType.HORIZONTAL_BANNERS -> horizontalBannersMapper.mapCardEntry(index, from)
            ViewType.CONTENT_GRID -> contentGridMapper.mapCardEntry(index, from)
            ViewType.REVIEW -> reviewMapper.mapCardEntry(index, from)
            ViewType.FOLLOWING_STORY -> followingStoryMapper.mapCardEntry(index, from)
        }
    }
}
