/*
 * An RxJava Action that deletes every entry matching one content id and keyword. On run it asks
 * the repository's entry DAO for the matching entry views and collects their entry ids into a
 * list. It then removes each entry and its link to the content, one id at a time, through the same
 * DAO.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.Iterator;

import app.data.dao.CommentEntryDao2;
import kotlin.collections.CollectionsKt;
import show.grip.data.database.views.ContentEntryView;

public final class ContentEntryRemoveAllRunnable implements io.reactivex.rxjava3.functions.Action {
    public final String keyword;
    public final ContentRepositoryImpl owner;
    public final long contentId;

    public ContentEntryRemoveAllRunnable(long contentId, ContentRepositoryImpl contentRepositoryImpl, String keyword) {
        this.owner = contentRepositoryImpl;
        this.contentId = contentId;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        ContentRepositoryImpl contentRepositoryImpl = this.owner;
        CommentEntryDao2 commentEntryDao2 = contentRepositoryImpl.entryDao;
        String keyword = this.keyword;
        long contentId = this.contentId;
        ArrayList<ContentEntryView> arrayListFindEntriesByKeyword = commentEntryDao2.findEntriesByKeyword(contentId, keyword);
        // The id list is sized to the number of matches, because the query result is already a
        // collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayListFindEntriesByKeyword, 10));
        Iterator<ContentEntryView> it = arrayListFindEntriesByKeyword.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(it.next().getEntry().getEntryId()));
        }
        // Ids are removed in the order the query returned them. An empty query result leaves the
        // id list empty, so nothing is removed.
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            contentRepositoryImpl.entryDao.removeEntryAndLink(contentId, ((Number) it2.next()).longValue());
        }
    }
}
