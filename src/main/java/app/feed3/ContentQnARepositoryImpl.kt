package app.feed3

import api.contentqna.LiveQnaApi
import app.common2.toBufferedFlowable
import app.convert.toListMapper
import app.data.ContentViewingApi
import app.data.dao.GalnoToDao
import app.data.dao.LiveDao
import app.datastore.QnAHolder
import app.mapper.ContentQnACacheMapper
import app.mapper.ContentQnAFirestoreMapper
import app.mapper.ContentRollingQnaMapper
import app.mapper2.ContentQnAToCache
import show.grip.domain.model.ContentQnA
import app.model7.ContentQnAEntry
import data.live.firestore.LiveFirestoreDataSourceSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.apis.CreateContentQnARequestBody
import show.grip.data.api.apis.ModifyQnARequestBody
import show.grip.data.cache.entity.ContentQnACacheEntity
import show.grip.data.database.views.LiveView
import show.grip.domain.model.ContentViewingType

class ContentQnARepositoryImpl (
    val contentQnAApi: LiveQnaApi,
    val liveDao: LiveDao,
    val galnoToDao: GalnoToDao,
    val contentQnACacheDao: QnAHolder,
    val liveFirestoreDataSourceProvider: LiveFirestoreDataSourceSelector,
    val contentQnAResponseToContentQnACacheEntity: ContentQnAToCache,
    val contentQnAFirestoreEntityToContentRollingQnA: ContentQnAFirestoreMapper,
    val contentQnACacheEntityToContentQnA: ContentQnACacheMapper,
    val contentRollingQnACacheEntityToContentRollingQnA: ContentRollingQnaMapper
) : ContentViewingApi {
    override fun recordViewing(
        contentId: String,
        userId: Long,
        questionWriterId: String,
        questionWriterNickname: String,
        question: String,
        answer: String,
        timestamp: Long
    ): Completable {
        // The server call is the whole effect; nothing is written to the local cache here, so the
        // cached list changes only after a later observeViewingSession.
        return contentQnAApi.createQna(
            contentId,
            CreateContentQnARequestBody(
                userId,
                questionWriterId,
                questionWriterNickname,
                question,
                answer,
                timestamp
            )
        )
    }

    override fun viewingRepository(contentId: String): Flowable<List<ContentQnA>> {
        // The holder keeps the last fetched list with its content id, so a list of another
        // content is dropped here by comparing contentId; a content not fetched yet emits nothing.
        val contentQnACacheEntityFlowable =
            contentQnACacheDao.contentQnAs.filter { (cachedContentId, _) -> cachedContentId == contentId }
                .map { (_, contentQnACacheEntities) -> contentQnACacheEntities }
                .toBufferedFlowable()
        // Each buffered batch of cache entities is mapped element-wise into ContentQnA, so one
        // emission is one list.
        val contentViewingFlowable = contentQnACacheEntityFlowable.map(
            contentQnACacheEntityToContentQnA.toListMapper()::map
        )

        return contentViewingFlowable
    }

    override fun fetchViewingSession(
        qnaId: Long,
        contentId: String,
        question: String,
        answer: String,
        answerId: Long
    ): Completable {
        // Named arguments keep qnaId and answerId, both Long, from being swapped silently.
        val modifyQnAFlow = contentQnAApi.modifyQnaAnswer(
            liveId = contentId,
            seq = qnaId,
            answerSeq = answerId,
            body = ModifyQnARequestBody(question, answer)
        )
        // observeViewingSession only builds a Completable here, so no request is made until the
        // returned chain is subscribed and the modification has completed.
        val fetchContentViewingFlow = observeViewingSession(contentId)

        // Refresh the cached Q&A list once the modification has completed
        return modifyQnAFlow.concatWith(fetchContentViewingFlow)
    }

    override fun observeViewingSession(contentId: String): Completable {
        val contentQnAResponseSingle =
            contentQnAApi.getQnas(contentId)
                .map { response ->
                    response.list.map { contentQnAResponse ->
                        contentQnAResponseToContentQnACacheEntity.map(contentQnAResponse) as ContentQnACacheEntity
                    }
                }

        // The mapped cache entities are kept in the holder together with contentId;
        // ignoreElement drops the emitted value, so callers see only completion or the first
        // error.
        return contentQnAResponseSingle
            .doOnSuccess { contentQnACacheEntities -> contentQnACacheDao.contentQnAs.accept(contentId to contentQnACacheEntities) }
            .ignoreElement()
    }

    override fun observeViewingHistory(
        contentId: String,
        contentViewingType: ContentViewingType
    ): Flowable<ContentQnAEntry> {
        // The source of the Q&A entry stream depends on the viewing type: live and live-cast
        // follow their DAO rows, every other type reads the rolling Q&A cache.
        return when (contentViewingType) {
            ContentViewingType.LIVE -> {
                // distinctUntilChanged after the first mapping suppresses repeat emissions when
                // the observed live row changes in fields the mapping does not carry, so the
                // downstream switchMap does not resubscribe needlessly.
                val liveRepositoryFlowable = (liveDao.observeLive(contentId) as Flow<LiveView?>).filterNotNull().asFlowable()
                    .map { live -> live.liveEntity.region.orEmpty() }
                    .distinctUntilChanged()
                    .map { region -> liveFirestoreDataSourceProvider.sourceFor(region) }
                    .switchMap { dataSource ->
                        dataSource.observeQna(contentId).map(contentQnAFirestoreEntityToContentRollingQnA::map)
                    }
                liveRepositoryFlowable
            }

            ContentViewingType.LIVE_CAST -> {
                // Same pattern as LIVE, but driven by the live-cast table's region.
                val galnoToRepositoryFlowable = galnoToDao.observeGalnoTo(contentId)
                    .map { galnoTo -> galnoTo.galnoToEntity.region.orEmpty() }
                    .distinctUntilChanged()
                    .map { region -> liveFirestoreDataSourceProvider.sourceFor(region) }
                    .switchMap { dataSource ->
                        dataSource.observeQna(contentId).map(contentQnAFirestoreEntityToContentRollingQnA::map)
                    }
                galnoToRepositoryFlowable
            }

            else -> {
                // Other viewing types are served from the cached rolling Q&A: the first answered
                // entry of the content's list (an answer seq of 0 is the empty answer of a
                // question not answered yet); a list with none emits nothing.
                val firestoreRepositoryFlowable = contentQnACacheDao.rollingQnAs
                    .filter { (cachedContentId, _) -> cachedContentId == contentId }
                    .map { (_, rollingQnAs) -> rollingQnAs.filter { rollingQnA -> rollingQnA.answer.seq != 0L } }
                    .toBufferedFlowable()
                    .filter { answeredQnAs -> answeredQnAs.isNotEmpty() }
                    .map { answeredQnAs -> answeredQnAs.first() }
                    .map(contentRollingQnACacheEntityToContentRollingQnA::map)

                firestoreRepositoryFlowable
            }
        }
    }

    override fun fetchViewingHistory(
        qnaId: Long,
        answerId: Long,
        contentId: String
    ): Completable {
        // Named arguments guard against swapping the two Long ids, which the compiler would not
        // catch.
        val deleteQnaAnswerFlowable = contentQnAApi.deleteQnaAnswer(
            liveId = contentId,
            seq = qnaId,
            answerSeq = answerId
        )
        // As with modification, this refetch is cold and is subscribed only after deleteQnaAnswer
        // completes; if the delete fails, the list is not refetched.
        val fetchContentViewingFlowable = observeViewingSession(contentId)
        // Refresh the cached Q&A list once the deletion has completed
        return deleteQnaAnswerFlowable.concatWith(fetchContentViewingFlowable)
    }

}
