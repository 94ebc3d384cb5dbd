/*
 * Keeps screen arguments as PlaybackEntity records in repositories and hands back the Long id each
 * write gets, so a later screen can read the argument again by that id. Write methods map a domain
 * object to its entity subtype and insert it. Read methods look the id up and rebuild the domain
 * object; they return null when no record exists or the record is of another subtype. The use-case
 * fields are lateinit and are reached only through their repository property, so the ones a method
 * uses must be assigned before it is called. Reservation selections are written under an id the
 * caller supplies instead of a new one.
 */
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
import app.model5.ShortsHistoryListPlayDomain
import app.model5.ShortsListPlayDomain
import app.model5.StoryProductDomain
import app.model5.TagShortsListPlayDomain
import app.model5.WebCallbackShortsListPlayDomain
import app.model6.PlaybackEntity

/**
 * Holds no argument data itself; every record lives in the repository behind one of the fields
 * below, so two fields that share a repository see the same records.
 */
class ArgumentStore {

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException, so the code that builds the store has to set each
     * field a called method uses.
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

    /**
     * Besides plain list-play entries, this field's repository also stores and reads the shorts
     * history entries, in both setShortsHistoryListPlayArgument and getShortsHistoryListPlay.
     */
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

    lateinit var getInstargramShareArgument: app.argument.instargram.GetInstargramShareArgument


    /**
     * Only productIds survives the round trip; a missing id or a record of another subtype gives
     * null rather than an exception.
     */
    fun getStoryProduct(id: Long): StoryProductDomain? {
        val entity = getStoryProductArgument.repository.findEntity(id)
        return if(entity is PlaybackEntity.StoryProductEntity) {
            StoryProductDomain(
                productIds = entity.productIds
            )
        } else { null }
    }


    /** Stores the story editor's chosen products; the selection screen writes its choice back under the returned id. */
    fun setStoryProduct(domain: StoryProductDomain): Long =
        setStoryProductArgument.repository.insertEntity(PlaybackEntity.StoryProductEntity(domain.productIds))

    /**
     * Copies all six fields by name, so their order doesn't matter here; getShortsListPlay
     * rebuilds the domain from the same six fields.
     */
    fun setShortsListPlayForResult(domain: ShortsListPlayDomain): Long {
        val entity = PlaybackEntity.ShortsListPlayEntity(
            initialShortsId = domain.initialShortsId,
            userId = domain.userId,
            coverUrl = domain.coverUrl,
            commentSeq = domain.commentSeq,
            openProduct = domain.openProduct,
            stackId = domain.stackId
        )
        return setShortsListPlayDomain.repository.insertEntity(entity)
    }

    fun setTagShortsListPlayForResult(domain: TagShortsListPlayDomain) : Long {
        // The arguments are positional, so their order must match the entity constructor:
        // initialShortsId, coverUrl, tagSeq, openProduct.
        val entity = PlaybackEntity.TagShortsListPlayEntity(domain.initialShortsId, domain.coverUrl, domain.tagSeq, domain.openProduct)
        // The returned id is what getTagShortsListPlay takes to read this entry back.
        return setTagShortsListPlayArgument.repository.insertEntity(entity)
    }

    /** The tag shorts list-play entry stored for [id]; null when none is, or it is another kind. */
    fun getTagShortsListPlay(id: Long): TagShortsListPlayDomain? =
        (getTagShortsListPlayArgument.repository.findEntity(id) as? PlaybackEntity.TagShortsListPlayEntity)
            ?.let { TagShortsListPlayDomain(it.initialShortsId, it.coverUrl, it.tagSeq, it.openProduct) }

    fun setHashtagShortsListPlayForResult(domain: HashtagShortsListPlayDomain) : Long {
        // The arguments are positional: initialShortsId, coverUrl, hashtag, openProduct.
        val entity = PlaybackEntity.HashtagShortsListPlayEntity(domain.initialShortsId, domain.coverUrl, domain.hashtag, domain.openProduct)
        return setHashtagShortsListPlayArgument.repository.insertEntity(entity)
    }

    /**
     * Keeps only initialShortsId and coverUrl. The write goes through setShortsListPlayDomain's
     * repository, the same one getShortsHistoryListPlay reads, so the two stay paired only while
     * both use that field.
     */
    fun setShortsHistoryListPlayArgument(domain: ShortsHistoryListPlayDomain): Long =
        setShortsListPlayDomain.repository.insertEntity(
            PlaybackEntity.ShortsHistoryListPlayEntity(domain.initialShortsId, domain.coverUrl)
        )

    /** The history entry stored for [id]; null when none is, or it is another kind. */
    fun getShortsHistoryListPlay(id: Long): ShortsHistoryListPlayDomain? =
        (setShortsListPlayDomain.repository.findEntity(id) as? PlaybackEntity.ShortsHistoryListPlayEntity)
            ?.let { ShortsHistoryListPlayDomain(it.initialShortsId, it.coverUrl) }

    fun setQuickShortsListPlayForResult(domain: QuickShortsListPlayDomain) : Long {
        // The arguments are positional: initialShortsId, coverUrl, userId, commentSeq. The getter
        // below reads them back in the same order.
        val entity = PlaybackEntity.QuickShortsListPlayEntity(domain.initialShortsId, domain.coverUrl, domain.userId, domain.commentSeq)
        return setQuickShortsListPlayArgument.repository.insertEntity(entity)
    }

    /**
     * Despite the ForResult name this reads. The is-check gives null for a missing id and for a
     * record of another subtype, and get(id) returns exactly this result.
     */
    fun getQuickShortsListPlayForResult(entityId: Long): QuickShortsListPlayDomain? = getQuickShortsListPlayArgument.repository.findEntity(entityId).let { ent ->
        if(ent is PlaybackEntity.QuickShortsListPlayEntity)
            QuickShortsListPlayDomain(ent.initialShortsId, ent.coverUrl, ent.userId, ent.commentSeq)
        else null
    }

    /** The quick shorts list-play entry stored for [id] (the shorts link's), as its fragment reads it. */
    fun get(id: Long): QuickShortsListPlayDomain? = getQuickShortsListPlayForResult(id)

    /**
     * Stores the starting shorts id together with the whole shorts id list. No method in this
     * class reads the entry back.
     */
    fun setWebCallbackShortsListPlayForResult(domain: WebCallbackShortsListPlayDomain) : Long {
        val entity = PlaybackEntity.WebCallbackShortsListPlayEntity(domain.initialShortsId, domain.shortsIdList)
        return setWebCallbackShortsListPlayArgument.repository.insertEntity(entity)
    }

    /**
     * Builds no PlaybackEntity here: domain.toRequest() produces whatever is inserted, and its id
     * is returned.
     */
    fun setReportDetail(domain: ReportDomain): Long = setReportArgument.repository.insertEntity(domain.toRequest())
    /**
     * Reads through getShortsListPlayDomain, not the setter field used by
     * setShortsListPlayForResult. The smart cast after the is-check lets the six entity fields be
     * read directly.
     */
    fun getShortsListPlay(id: Long): ShortsListPlayDomain? = getShortsListPlayDomain.repository.findEntity(id).let { entity ->
        if(entity is PlaybackEntity.ShortsListPlayEntity)
            ShortsListPlayDomain(
                initialShortsId = entity.initialShortsId,
                userId = entity.userId,
                coverUrl = entity.coverUrl,
                commentSeq = entity.commentSeq,
                openProduct = entity.openProduct,
                stackId = entity.stackId
            )
        else null
    }

    /**
     * Each image is kept as its ImageUri (local or remote), with the selected index.
     */
    fun setImageViewer(domain: ImageViewerDomain): Long = setImageViewerArgument.repository.insertEntity(PlaybackEntity.ImageViewerEntity(domain.images.map { it.uri }, domain.selectedIndex))

    /**
     * selectedProductIds is named, while forSale is passed by position as the second argument.
     */
    fun setProductSelection(domain: ProductSelectionDomain): Long = setProductSelectionArgument.repository.insertEntity(
        PlaybackEntity.ProductSelectionEntity(
        selectedProductIds = domain.selectedProductIds, domain.forSale
    ))

    /**
     * The entity's selectedProductIds is passed first by position and forSale by name, matching
     * how setProductSelection built the entity.
     */
    fun getProductSelection(id: Long): ProductSelectionDomain? = getProductSelectionArgument.repository.findEntity(id).let { ent ->
        if(ent is PlaybackEntity.ProductSelectionEntity)
            ProductSelectionDomain(ent.selectedProductIds, forSale = ent.forSale)
        else null
    }

    /**
     * Rebuilds the domain from selectedReservationId and startTimeMillis in that order; anything
     * other than a ReservationSelectionEntity gives null.
     */
    fun getReservationSelection(id: Long): ReservationSelectionDomain? = getReservationSelectionArgument.repository.findEntity(id).let { ent ->
        if (ent is PlaybackEntity.ReservationSelectionEntity) ReservationSelectionDomain(ent.selectedReservationId, ent.startTimeMillis) else null
    }

    /**
     * Writes the record under the caller's id with putEntity instead of having the repository
     * assign one. It returns nothing, so the caller must already hold the id it later passes to
     * getReservationSelection.
     */
    fun setReservationSelection(id: Long, domain: ReservationSelectionDomain){
        setReservationSelectionArgumentAt.repository.putEntity(id, PlaybackEntity.ReservationSelectionEntity(domain.selectedReservationId, domain.startTimeMillis))
    }


}
