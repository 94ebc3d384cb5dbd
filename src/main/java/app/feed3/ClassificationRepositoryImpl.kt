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
import moreList.EntryDataStore
import show.grip.data.api.responses.ContentCategoryEntryResponse
import show.grip.data.api.responses.ProductEntryResponse
import show.grip.data.api.responses.ProductTagEntryResponse
import show.grip.data.database.entities.CommentEntryListInfoEntity

/**
 * Fetches classification data from the exhibition API and writes it to the local DAOs and entry
 * stores, which the fetch methods then read back as streams.
 */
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
	override fun observeTimeline(): Completable {
		// isInit = true saves under the default list as a first page rather than as an appended
		// one.
		return classificationApi.getContentCategories().doOnSuccess { response ->
			contentContentCategoryDataStore.save(key = DEFAULT_ENTRY_LIST_ID, item = response.data, timeMillis = response.now, isInit = true)
		}.ignoreElement()
	}

	override fun observeTimelineAt(timestamp: Long): Completable =
		classificationApi.getContentExhibition(timestamp).doOnSuccess { response ->
			transactionRunner.runInTransaction {
				// Everything runs inside one transaction, so readers never see a parent whose old
				// children were deleted before the new ones were inserted.
				repositoryRemoteAreaCompleteWithEntryList(
					response.data,
					{ it.list },
					{ d -> contentExhibitionResponseToExhibitionEntity.mapNullable(d) },
					{ it.id },
					{ id ->
						contentExhibitionDao.deleteByParentId(id)
						// The -1L count is stored for each parent list before its children are
						// inserted again.
						val commentEntity = CommentEntryListInfoEntity(id, -1L)
						entryDao.insert(commentEntity)
					},
					contentExhibitionDao::insert,
					moreListDao::insert,
					DEFAULT_ENTRY_LIST_ID,
					response.now,
					response.exhibitionList()
				)
			}
		}.ignoreElement()

	override fun observeTimelineRange(timestamp: Long): Completable =
		classificationApi.getContentTag(timestamp).doOnSuccess { response ->
			transactionRunner.runInTransaction {
				// Same flow as the exhibition refresh, except that the content tag rows are
				// cleared by parent content id.
				repositoryRemoteAreaCompleteWithEntryList(
					response.data,
					{ it.list },
					{ d -> contentTagResponseToContentTagEntity.mapNullable(d) },
					{ it.id },
					{ id ->
						contentTagDao.deleteByParentContentId(id)
						val commentEntity = CommentEntryListInfoEntity(id, -1L)
						entryDao.insert(commentEntity)
					},
					contentTagDao::insert,
					moreListDao::insert,
					key = DEFAULT_ENTRY_LIST_ID,
					time = response.now,
					list = response.tagList()
				)
			}
		}.ignoreElement()

	/**
	 * Unlike the other refreshes, this merges into an entry store without a transaction, pairing
	 * the response's entry for this timestamp with the mapped child views.
	 */
	override fun observeTimelineSlot(timestamp: Long): Completable =
		classificationApi.getProductTagDetail(timestamp).doOnSuccess { response ->
			productTagDataStore.mergeWithParent(
				response.data,
				{ it.list },
				{ Pair(response.productTagEntry(timestamp), it.map(productTagEntryViewToProductTagEntry)) },
				timestamp
			)
		}.ignoreElement()

	/**
	 * The product version of the exhibition refresh, using the product exhibition DAO and mapper.
	 */
	override fun observeTimelineEnd(timestamp: Long): Completable =
		classificationApi.getProductExhibition(timestamp).doOnSuccess { response ->
			transactionRunner.runInTransaction {
				repositoryRemoteAreaCompleteWithEntryList(
					response.data,
					{ it.list },
					{ d -> productExhibitionResponseToExhibitionEntity.mapNullable(d) },
					{ it.id },
					{ id ->
						productExhibitionDao.deleteByParentId(id)
						val commentEntity = CommentEntryListInfoEntity(id, -1L)
						entryDao.insert(commentEntity)
					},
					productExhibitionDao::insert,
					moreListDao::insert,
					key = DEFAULT_ENTRY_LIST_ID,
					time = response.now,
					list = response.exhibitionList()
				)
			}
		}.ignoreElement()

	override fun fetchTimelineNow(): MappedObservable {
		// The id comes from a fixed key, so every call reads the same category list.
		val id = entryListIdGenerator.idFor("CategoriesForContent")
		// The stored list state is read once, and entries then keep streaming, each paired with
		// that one state.
		return moreListDao.findByEntryListId(id).w().flatMapPublisher { moreList ->
			// Pairs the stored list state with the cached entries of the same list
			contentContentCategoryDataStore.observeEntries(id).map { moreList to it }
		}.map {
			// The timestamp comes from the list state, not from the entries, so it reflects the
			// last load.
			RestList(timestamp = it.first.lastLoadTimestamp, list = it.second.map(categoryEntryViewToCategoryEntry))
		}
	}

	override fun fetchTimelineStart(timestamp: Long): MappedObservable =
		contentExhibitionDao.observeExhibition(timestamp).map {
			it.map(contentExhibitionEntityToContentExhibition)
		}

	override fun fetchTimelineBefore(timestamp: Long): MappedObservable =
		productTagDao.observeProductTags(timestamp).map {
			it.map(productTagEntityToProductTag)
		}

	override fun fetchTimelineAfter(timestamp: Long): MappedObservable =
		contentTagDao.getContentTagsByContentId(timestamp).map {
			it.map(contentTagEntityToContentTag)
		}

	override fun fetchTimelineAt(timestamp: Long): MappedObservable {
		// The key includes the timestamp, so each tag gets its own child list id, kept apart from
		// the sibling list.
		val id = entryListIdGenerator.idFor("ChildProductTagsByTag$timestamp")
		return observeEntryList(id)
	}

	override fun fetchTimelineSlot(timestamp: Long): MappedObservable {
		// The prefix differs from the child key, so sibling and child lists for the same tag never
		// share an id.
		val id = entryListIdGenerator.idFor("SiblingProductTagsByTag$timestamp")
		return observeEntryList(id)
	}

	override fun fetchTimelineEnd(timestamp: Long): MappedObservable =
		productExhibitionDao.observeExhibitions(timestamp).map {
			it.map(productExhibitionEntityToProductExhibition)
		}

	/**
	 * Shared by the child and sibling queries, which differ only in the list id they pass.
	 */
	private fun observeEntryList(id: Long): MappedObservable =
		moreListDao.findByEntryListId(id)
			.w()
			.flatMapPublisher { moreList ->
				productEntryDataStore.observeEntries(id).map { moreList to it }
			}
			.map {
				RestList(timestamp = it.first.lastLoadTimestamp, list = it.second.map(productTagEntryViewToProductTagEntry))
			}

}
