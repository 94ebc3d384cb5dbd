package app.feed3

import api.contentqna.KeywordApi
import app.common2.toFlowable2
import app.data.ItemRepository
import app.data.dao.KeywordDao
import app.datastore.SearchResultCountCache
import app.dispatch10.DispatchingCallback
import app.dispatch2.DispatchFunction2
import app.dispatch2.RepositoryRequestDelegate
import app.mapper.KeywordMapper
import app.mapper.SearchRegistrableKeywordMapper
import app.mapper2.KeywordEntityMapper
import app.ui.callbacks.MultiActionFunction
import show.grip.data.api.apis.StringValueRequestBody

/**
 * Keyword list, add and delete go through keywordApi; search subjects are cached per query.
 */
class KeywordRepository(
    val keywordApi: KeywordApi,
    val keywordEntryDao: KeywordDao,
    val searchCacheDao: SearchResultCountCache,
    val keywordResponseToKeywordEntity: KeywordEntityMapper,
    val keywordEntityToKeyword: KeywordMapper,
    val searchRegistrableKeywordCacheEntityToSearchRegistrable: SearchRegistrableKeywordMapper
) : ItemRepository {

    override val itemCount: Vy.P_2<*, *>
        get() = Vy.P_2(keywordEntryDao.getKeywordList(), RepositoryRequestDelegate(repository = this))

    /**
     * Despite its name this deletes the keyword remotely, then deletes it locally via e.
     */
    override fun getItemDetail(itemId: Long): Uy.a_2 {
        val service = keywordApi.deleteKeyword(keywordId = itemId)
        return service.e(keywordEntryDao.deleteKeyword(keyword = itemId))
    }

    /**
     * The same keyword always gets the same subject, so later searches reuse earlier subscribers.
     */
    override fun fetchItemByCode(keyword: String): Vy.P_2<*, *> {
        // One subject per query, created on first use.
        val subjects = searchCacheDao.subjectsByQuery
        // The check and insert are not atomic; two threads may each create a subject for one
        // keyword.
        var subject = subjects[keyword]
        if (subject == null) {
            subject = lz.a_2()
            subjects[keyword] = subject
        }
        return Vy.P_2(
            subject.subscribeOn(kz.a_2.c).toFlowable2(),
            DispatchingCallback(repository = this)
        )
    }

    override fun observeItemList(): Zy.n_2<*> {
        val service = keywordApi.getKeywordList()
        return Zy.n_2(service, DispatchFunction2(remoteDataSource = this))
    }

    /**
     * The keyword goes both in the request body and to the callback as its code.
     */
    override fun observeItemStatus(keyword: String): Zy.n_2<*> {
        val request = StringValueRequestBody(value = keyword)
        val service = keywordApi.addKeyword(request)
        return Zy.n_2(service, MultiActionFunction(remoteDataSource = this, code = keyword))
    }
}
