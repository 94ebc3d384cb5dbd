package app.data.dao;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import show.grip.data.database.entities.KeywordEntity;

/**
 * Recent search keywords (implemented by KeywordDaoImpl). The writes are deferred: nothing runs
 * until the returned Completable is subscribed.
 */
public interface KeywordDao {

    Flowable<List<KeywordEntity>> getKeywords();

    Completable insertKeyword(KeywordEntity keyword);

    Completable deleteKeyword(long keywordSeq);

    Completable insertKeywords(KeywordEntity... keywords);
}
