package app.feed.argument

import app.argument.hashtagshorts.GetHashtagShortsListPlayArgument
import app.argument.hashtagshorts.SetHashtagShortsListPlayArgument
import app.argument.imageviewer.GetImageViewerArgument
import app.argument.imageviewer.SetImageViewerArgument
import app.argument.player.GetPlayerArgument
import app.argument.player.SetPlayerArgument
import app.argument.productselection.GetProductSelectionArgument
import app.argument.productselection.SetProductSelectionArgument
import app.argument.productselection.SetProductSelectionArgumentAt
import app.argument.quickshorts.GetQuickShortsListPlayArgument
import app.argument.quickshorts.SetQuickShortsListPlayArgument
import app.argument.report.GetReportArgument
import app.argument.report.SetReportArgument
import app.argument.reservation.GetReservationSelectionArgument
import app.argument.reservation.SetReservationSelectionArgumentAt
import app.argument.search.GetSearchArgument
import app.argument.search.SetSearchArgument
import app.argument.shortslistplay.GetShortsListPlayDomain
import app.argument.shortslistplay.SetShortsListPlayDomain
import app.argument.storyproduct.GetStoryProductArgument
import app.argument.storyproduct.SetStoryProductArgument
import app.argument.storyproduct.SetStoryProductArgumentAt
import app.argument.tagshorts.GetTagShortsListPlayArgument
import app.argument.tagshorts.SetTagShortsListPlayArgument
import app.argument.webcallback.GetWebCallbackShortsListPlayArgument
import app.argument.webcallback.SetWebCallbackShortsListPlayArgument
import app.model5.HashtagShortsListPlayDomain
import app.model5.ImageViewerDomain
import app.model5.ProductSelectionDomain
import app.model5.QuickShortsListPlayDomain
import app.model5.ReportDomain
import app.model5.ReservationSelectionDomain
import app.model5.ShortsListPlayDomain
import app.model5.StoryProductDomain
import app.model5.TagShortsListPlayDomain
import app.model5.WebCallbackShortsListPlayDomain
import app.model6.PlaybackEntity

/**
 * Passes screen arguments through repositories keyed by Long ids. Each setter stores an entity and
 * returns its id, and each getter rebuilds a domain object from the id.
 */
class ArgumentStore {

    /**
     * Every lateinit property must be assigned before its first use, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var getStoryProductArgument: GetStoryProductArgument

    lateinit var setStoryProductArgument: SetStoryProductArgument

    lateinit var setStoryProductArgumentAt: SetStoryProductArgumentAt

    lateinit var getImageViewerArgument: GetImageViewerArgument

    lateinit var setImageViewerArgument: SetImageViewerArgument

    lateinit var getProductSelectionArgument: GetProductSelectionArgument

    lateinit var setProductSelectionArgument: SetProductSelectionArgument

    lateinit var setProductSelectionArgumentAt: SetProductSelectionArgumentAt

    lateinit var getReservationSelectionArgument: GetReservationSelectionArgument

    lateinit var setReservationSelectionArgumentAt: SetReservationSelectionArgumentAt

    lateinit var getReportArgument: GetReportArgument

    lateinit var setReportArgument: SetReportArgument

    lateinit var setShortsListPlayDomain: SetShortsListPlayDomain

    lateinit var getShortsListPlayDomain: GetShortsListPlayDomain

    lateinit var setQuickShortsListPlayArgument: SetQuickShortsListPlayArgument

    lateinit var getQuickShortsListPlayArgument: GetQuickShortsListPlayArgument

    lateinit var setTagShortsListPlayArgument: SetTagShortsListPlayArgument

    lateinit var getTagShortsListPlayArgument: GetTagShortsListPlayArgument

    lateinit var setHashtagShortsListPlayArgument: SetHashtagShortsListPlayArgument

    lateinit var getHashtagShortsListPlayArgument: GetHashtagShortsListPlayArgument

    lateinit var getPlayerArgument: GetPlayerArgument

    lateinit var setPlayerArgument: SetPlayerArgument

    lateinit var getWebCallbackShortsListPlayArgument: GetWebCallbackShortsListPlayArgument

    lateinit var setWebCallbackShortsListPlayArgument: SetWebCallbackShortsListPlayArgument

    lateinit var setSearchArgument: SetSearchArgument

    lateinit var getSearchArgument: GetSearchArgument


    /**
     * Returns null when nothing is stored for the id or when the stored entity is of another type.
     */
    fun getStoryProduct(id: Long): StoryProductDomain? {
        val entity = getStoryProductArgument.repository.get(id)
        return if(entity is PlaybackEntity.StoryProductEntity) {
            StoryProductDomain(
                productIds = entity.productIds
            )
        } else { null }
    }


    fun setShortsListPlayForResult(domain: ShortsListPlayDomain): Long {
        val entity = PlaybackEntity.ShortsListPlayEntity(
            shortsId = domain.shortsId,
            userId = domain.userId,
            tagSeq = domain.tagSeq,
            soundId = domain.soundId,
            postType = domain.postType,
            sortBy = domain.sortBy
        )
        // The returned id is the key that getShortsListPlay later uses to read this entity back.
        return setShortsListPlayDomain.repository.set(entity)
    }

    fun setTagShortsListPlayForResult(domain: TagShortsListPlayDomain) : Long {
        // The arguments are positional, so their order must match the entity constructor: tagSeq,
        // shortsId, sortBy, isAscending.
        val entity = PlaybackEntity.TagShortsListPlayEntity(domain.tagSeq, domain.shortsId, domain.sortBy, domain.isAscending)
        return setTagShortsListPlayArgument.repository.set(entity)
    }

    fun setHashtagShortsListPlayForResult(domain: HashtagShortsListPlayDomain) : Long {
        // The arguments are positional: shortsId, params, hashtag, isAscending.
        val entity = PlaybackEntity.HashtagShortsListPlayEntity(domain.shortsId, domain.params, domain.hashtag, domain.isAscending)
        return setHashtagShortsListPlayArgument.repository.set(entity)
    }

    fun setQuickShortsListPlayForResult(domain: QuickShortsListPlayDomain) : Long {
        // The arguments are positional: shortsId, params, title, seq. The getter below reads them
        // back in the same order.
        val entity = PlaybackEntity.QuickShortsListPlayEntity(domain.shortsId, domain.params, domain.title, domain.seq)
        return setQuickShortsListPlayArgument.repository.set(entity)
    }

    /**
     * Returns null when nothing is stored for the id or when the stored entity is not a
     * quick-shorts entity.
     */
    fun getQuickShortsListPlayForResult(entityId: Long): QuickShortsListPlayDomain? = getQuickShortsListPlayArgument.repository.get(entityId).let { ent ->
        if(ent is PlaybackEntity.QuickShortsListPlayEntity)
            QuickShortsListPlayDomain(ent.shortsId, ent.params, ent.title, ent.seq)
        else null
    }

    fun setWebCallbackShortsListPlayForResult(domain: WebCallbackShortsListPlayDomain) : Long {
        val entity = PlaybackEntity.WebCallbackShortsListPlayEntity(domain.shortsId, domain.params)
        return setWebCallbackShortsListPlayArgument.repository.set(entity)
    }

    /**
     * The report is stored in the form built by toRequest() rather than as a PlaybackEntity.
     */
    fun setReportDetail(domain: ReportDomain): Long = setReportArgument.repository.set(domain.toRequest())
    /**
     * This maps back every field that setShortsListPlayForResult stores, and returns null on a
     * type mismatch.
     */
    fun getShortsListPlay(id: Long): ShortsListPlayDomain? = getShortsListPlayDomain.repository.get(id).let { entity ->
        if(entity is PlaybackEntity.ShortsListPlayEntity)
            ShortsListPlayDomain(
                shortsId = entity.shortsId,
                userId = entity.userId,
                tagSeq = entity.tagSeq,
                soundId = entity.soundId,
                postType = entity.postType,
                sortBy = entity.sortBy
            )
        else null
    }

    /**
     * Only the image URLs are kept, so any other image fields are lost in the round trip.
     */
    fun setImageViewer(domain: ImageViewerDomain): Long = setImageViewerArgument.repository.set(PlaybackEntity.ImageViewerEntity(domain.position, domain.images.map { it.imageUrl }))

    /**
     * productsIds is named, while limitProducts is passed by position as the second argument.
     */
    fun setProductSelection(domain: ProductSelectionDomain): Long = setProductSelectionArgument.repository.set(
        PlaybackEntity.ProductSelectionEntity(
        productsIds = domain.products, domain.limitProducts
    ))

    fun getProductSelection(id: Long): ProductSelectionDomain? = getProductSelectionArgument.repository.get(id).let { ent ->
        if(ent is PlaybackEntity.ProductSelectionEntity)
            ProductSelectionDomain(ent.productsIds, limitProducts = ent.limitProducts)
        else null
    }

    /**
     * The entity is written under the id the caller supplies and nothing is returned.
     */
    fun setReservationSelection(id: Long, domain: ReservationSelectionDomain){
        setReservationSelectionArgumentAt.repository.setAt(id, PlaybackEntity.ReservationSelectionEntity(domain.startTimeMillis, domain.id))
    }


}
