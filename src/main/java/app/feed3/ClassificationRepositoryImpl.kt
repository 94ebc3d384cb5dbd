/*
 * Fetches classification data (content categories, content exhibitions, content tags, product tag
 * details and product exhibitions) from the API, writes it to the local database, and streams the
 * stored rows back as domain models. Each observe method returns a Completable that only reports
 * success or failure, because the write happens in doOnSuccess. Each fetch method reads the rows
 * or entry lists that a matching observe method writes. For list data, the reader and the writer
 * must build the same key string for entryListIdGenerator, or the read never sees the written
 * list.
 */
package app.feed3

import api.contentqna.ExhibitionApi
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.data.TimelineApi
import app.data.dao.CommentEntryDao2
import app.data.dao.ContentExhibitionDao
import app.data.dao.ContentTagDao
import app.data.dao.MoreListDao
import app.data.dao.ProductExhibitionDao
import app.data.dao.ProductTagDao
import app.mapper.ContentCategoryMapper
import app.mapper.ContentExhibitionMapper
import app.mapper.ContentTagEntityToContentTagMapper
import app.mapper.ProductExhibitionMapper
import app.mapper.ProductTagEntryMapper
import app.mapper.ProductTagMapper
import app.mapper2.ContentExhibitionToEntity
import app.mapper2.ContentTagMapper
import app.mapper2.ProductExhibitionToEntity
import app.mapper2.ProductTagToEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import moreList.EntryDataStore
import show.grip.data.api.responses.ContentCategoryEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.ProductTagEntryResponse
import show.grip.data.database.entities.ContentExhibitionEntity
import show.grip.data.database.entities.ContentTagEntity
import show.grip.data.database.entities.ProductTagEntity
import show.grip.data.database.views.ContentCategoryEntryView
import show.grip.data.database.views.ProductTagEntryView
import app.model7.ContentExhibition
import app.model7.ProductTagEntry

class ClassificationRepositoryImpl(
	private val classificationApi: ExhibitionApi,
	private val moreListDao: MoreListDao,
	private val entryDao: CommentEntryDao2,
	private val contentTagDao: ContentTagDao,
	private val productTagDao: ProductTagDao,
	private val contentExhibitionDao: ContentExhibitionDao,
	private val productExhibitionDao: ProductExhibitionDao,
	private val productTagDataStore: EntryDataStore<ProductTagEntryResponse>,
	private val contentContentCategoryDataStore: EntryDataStore<ContentCategoryEntryResponse>,
	private val productEntryDataStore: EntryDataStore<ProductEntryResponse>,
	private val categoryEntryViewToCategoryEntry: ContentCategoryMapper,
	private val contentTagEntityToContentTag: ContentTagEntityToContentTagMapper,
	private val productTagEntityToProductTag: ProductTagMapper,
	private val productTagEntryViewToProductTagEntry: ProductTagEntryMapper,
	private val contentTagResponseToContentTagEntity: ContentTagMapper,
	private val productTagResponseToProductTagEntity: ProductTagToEntity,
	private val contentExhibitionEntityToContentExhibition: ContentExhibitionMapper,
	private val productExhibitionEntityToProductExhibition: ProductExhibitionMapper,
	private val contentExhibitionResponseToExhibitionEntity: ContentExhibitionToEntity,
	private val productExhibitionResponseToExhibitionEntity: ProductExhibitionToEntity,
	private val transactionRunner: Executor2,
	private val entryListIdGenerator: KeyIdCache
) : TimelineApi {
	/**
	 * ignoreElement drops the response, so a failed persist inside doOnSuccess surfaces as the
	 * Completable's error.
	 */
	override fun observeTimeline(): Completable {
		// The categories replace the stored list of the fixed category key.
		return classificationApi.getContentCategories().doOnSuccess { response ->
			contentContentCategoryDataStore.persistEntries(entryListIdGenerator.idFor("CategoriesForContent"), true, response.list)
		}.ignoreElement()
	}

	/**
	 * Stores the exhibition for this timestamp as one entity; fetchTimelineStart reads it back by
	 * the same timestamp.
	 */
	override fun observeTimelineAt(timestamp: Long): Completable =
		classificationApi.getContentExhibition(timestamp).doOnSuccess { response ->
			transactionRunner.execute {
				contentExhibitionDao.insertExhibition(contentExhibitionResponseToExhibitionEntity.map(response))
			}
		}.ignoreElement()

	/**
	 * The tag is stored by timestamp; fetchTimelineAfter reads it back by passing that same value
	 * as the content id.
	 */
	override fun observeTimelineRange(timestamp: Long): Completable =
		classificationApi.getContentTag(timestamp).doOnSuccess { response ->
			transactionRunner.execute {
				contentTagDao.insertContentTag(contentTagResponseToContentTagEntity.map(response))
			}
		}.ignoreElement()

	/**
	 * Stores the tag itself (with the response's title as its featured title) and replaces its
	 * child and sibling tag lists.
	 */
	override fun observeTimelineSlot(timestamp: Long): Completable =
		classificationApi.getProductTagDetail(timestamp).doOnSuccess { response ->
			transactionRunner.execute {
				productTagDao.insertProductTag(productTagResponseToProductTagEntity.convert(response.me, response.title.orEmpty()) as ProductTagEntity)
			}
			// Both lists are written after the transaction, so the tag row is already stored if
			// either list write fails. The keys embed the timestamp, so each tag keeps its own
			// child and sibling lists for fetchTimelineAt and fetchTimelineSlot.
			productTagDataStore.persistEntries(entryListIdGenerator.idFor("ChildProductTagsByTag$timestamp"), true, response.child)
			productTagDataStore.persistEntries(entryListIdGenerator.idFor("SiblingProductTagsByTag$timestamp"), true, response.siblings)
		}.ignoreElement()

	/**
	 * fetchTimelineEnd streams the exhibition stored here by the same timestamp.
	 */
	override fun observeTimelineEnd(timestamp: Long): Completable =
		classificationApi.getProductExhibition(timestamp).doOnSuccess { response ->
			transactionRunner.execute {
				productExhibitionDao.insert(productExhibitionResponseToExhibitionEntity.map(response))
			}
		}.ignoreElement()

	@Suppress("UNCHECKED_CAST")
	override fun fetchTimelineNow(): Flowable<Any> {
		val id = entryListIdGenerator.idFor("CategoriesForContent")
		// The DAO flow is cast to the category view list type. Each emission of the stored list is
		// mapped item by item, and the stream emits again whenever the DAO flow does.
		return (entryDao.observeEntryAuthor(id) as Flow<List<ContentCategoryEntryView>>).asFlowable().map {
			it.map(categoryEntryViewToCategoryEntry::map)
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun fetchTimelineStart(timestamp: Long): Flowable<ContentExhibition> =
		(contentExhibitionDao.observeExhibition(timestamp) as Flow<ContentExhibitionEntity?>).filterNotNull().asFlowable().map {
			contentExhibitionEntityToContentExhibition.map(it)
		}

	@Suppress("UNCHECKED_CAST")
	override fun fetchTimelineBefore(timestamp: Long): Flowable<Any> =
		(productTagDao.observeProductTags(timestamp) as Flow<ProductTagEntity?>).map { tag ->
			listOfNotNull(tag).map(productTagEntityToProductTag::map)
		}.asFlowable()

	@Suppress("UNCHECKED_CAST")
	override fun fetchTimelineAfter(timestamp: Long): Flowable<Any> =
		(contentTagDao.getContentTagsByContentId(timestamp) as Flow<ContentTagEntity?>).map { tag ->
			listOfNotNull(tag).map(contentTagEntityToContentTag::map)
		}.asFlowable()

	override fun fetchTimelineAt(timestamp: Long): Flowable<Any> {
		val id = entryListIdGenerator.idFor("ChildProductTagsByTag$timestamp")
		// The identity map only lets the typed list stream be returned as Flowable<Any>.
		return observeEntryList(id).map { it }
	}

	override fun fetchTimelineSlot(timestamp: Long): Flowable<List<ProductTagEntry>> {
		// Reads the sibling list written by observeTimelineSlot for the same timestamp.
		val id = entryListIdGenerator.idFor("SiblingProductTagsByTag$timestamp")
		return observeEntryList(id)
	}

	override fun fetchTimelineEnd(timestamp: Long): Flowable<Any> =
		productExhibitionDao.observeExhibitions(timestamp).map {
			productExhibitionEntityToProductExhibition.map(it)
		}

	/**
	 * Shared by the child-list and sibling-list reads; the list id alone selects which stored list
	 * is streamed.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun observeEntryList(id: Long): Flowable<List<ProductTagEntry>> =
		(entryDao.observeEntryLink(id) as Flow<List<ProductTagEntryView>>).asFlowable().map {
			it.map(productTagEntryViewToProductTagEntry::map)
		}

}
