package app.feed3

import api.contentqna.LiveQnaApi
import app.raldanix.ReceiverAdapterFunction
import app.raldanix.SwitchedMapper
import app.callback4.PredicateDelegate
import app.callbacks.FunctionAdapter
import app.callbacks.IndexedFunctionAdapter
import app.callbacks.LiveStreamMappers
import app.callbacks.RepositoryMappers
import app.common2.toBufferedFlowable
import app.convert.toListMapper
import app.data.ContentViewingApi
import app.data.dao.GalnoToDao
import app.data.dao.LiveDao
import app.datastore.ActionFunction
import app.datastore.LiveDataMapper
import app.datastore.QnAHolder
import app.dispatch10.ActionLambdaThree
import app.dispatch2.CallbackAdapter
import app.dispatch5.SwitchCallback
import app.inject.apppush.MappingFunction
import app.join.callbacks.ActionLambda
import app.mapper.ContentQnACacheMapper
import app.mapper.ContentQnAFirestoreMapper
import app.mapper.ContentRollingQnaMapper
import app.mapper2.ContentQnAToCache
import show.grip.domain.model.ContentQnA
import app.model7.ContentQnAEntry
import app.rentenix.viewmodel.RxFunctionAdapter
import app.story.ui.CallbackDispatcher
import app.welrivia.FunctionWrapper
import data.live.firestore.LiveFirestoreDataSourceSelector
import io.reactivex.Completable
import io.reactivex.Flowable
import presentation.torvadex.ItemBinder
import show.grip.data.api.apis.CreateContentQnARequestBody
import show.grip.data.api.apis.ModifyQnARequestBody
import show.grip.data.cache.entity.ContentRollingQnACacheEntity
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
        // The DAO emits every cached Q&A entry, so entries for other contents are dropped here by
        // comparing contentId; a content with no cached entries emits nothing through this filter.
        val contentQnACacheEntityFlowable =
            contentQnACacheDao.getContentQnAs().filter { contentQnACacheEntity -> contentQnACacheEntity.contentId == contentId }
                .map(LiveDataMapper())
                .toBufferedFlowable()
        // Each buffered batch of cache entities is mapped element-wise into ContentQnA, so one
        // emission is one list.
        val contentViewingFlowable = contentQnACacheEntityFlowable.map(
            ReceiverAdapterFunction(
                contentQnACacheEntityToContentQnA.toListMapper()
            )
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
            contentId = contentId,
            qnaId = qnaId,
            answerId = answerId,
            modifyQnARequestBody = ModifyQnARequestBody(question, answer)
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
                .flatMap(
                    RxFunctionAdapter(
                        contentQnAResponseToContentQnACacheEntity::contentQnAsResponseToContentQnACacheEntity
                    )
                )

        // The mapped cache entity is handed on together with this repository and contentId;
        // ignoreElement drops the emitted value, so callers see only completion or the first
        // error.
        return contentQnAResponseSingle.flatMap(FunctionWrapper(ActionLambdaThree(this, contentId)))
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
                // downstream flatMap does not resubscribe needlessly.
                val liveRepositoryFlowable = liveDao.observeLive(contentId)
                    .map(SwitchedMapper())
                    .distinctUntilChanged()
                    .map(SwitchCallback(this))
                    .flatMap(CallbackDispatcher(contentId, this))
                liveRepositoryFlowable
            }

            ContentViewingType.LIVE_CAST -> {
                // Same pattern as LIVE, but driven by the live-cast table and its own mapper to
                // live stream information.
                val galnoToRepositoryFlowable = galnoToDao.observeGalnoTo(contentId)
                    .map(ItemBinder::homeLiveToLiveStreamInformation)
                    .distinctUntilChanged()
                    .map(CallbackAdapter(this))
                    .flatMap(ActionLambda(contentId, this))
                galnoToRepositoryFlowable
            }

            else -> {
                // Other viewing types are served from the cached rolling Q&A
                val firestoreRepositoryFlowable = contentQnACacheDao.getRollingQnAs()
                    .filter(ActionFunction(contentId))
                    .map(BooleanSupplierFunction(ContentRollingQnACacheEntity::isAnswered))
                    .toBufferedFlowable()
                    .map(IndexedFunctionAdapter(RepositoryMappers::repositoryMapper))
                    .filter(PredicateDelegate(LiveStreamMappers::liveStreamMapper))
                    .map(FunctionAdapter(MappingFunction()))
                    .map(CalnoFenRenderers(contentRollingQnACacheEntityToContentRollingQnA::map))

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
            contentId = contentId,
            qnaId = qnaId,
            answerId = answerId
        )
        // As with modification, this refetch is cold and is subscribed only after deleteQnaAnswer
        // completes; if the delete fails, the list is not refetched.
        val fetchContentViewingFlowable = observeViewingSession(contentId)
        // Refresh the cached Q&A list once the deletion has completed
        return deleteQnaAnswerFlowable.concatWith(fetchContentViewingFlowable)
    }

}
