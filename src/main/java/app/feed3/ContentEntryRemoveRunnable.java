/*
 * An RxJava Action that removes all entries of one content id whose entries match a keyword. The
 * repository's entry DAO looks up the matching entry views, their entry ids are copied into a
 * list, and each id is then passed with the content id to removeEntryAndLink.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.Iterator;

import app.data.dao.CommentEntryDao2;
import kotlin.collections.CollectionsKt;
import show.grip.data.database.views.ContentEntryView;

public final class ContentEntryRemoveRunnable implements io.reactivex.rxjava3.functions.Action {
    public final String keyword;
    public final ContentRepositoryImpl owner;
    public final long contentId;

    public ContentEntryRemoveRunnable(long contentId, ContentRepositoryImpl contentRepositoryImpl, String keyword) {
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
        // The capacity matches the result size, since the result is an ArrayList and not some
        // other iterable.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayListFindEntriesByKeyword, 10));
        Iterator<ContentEntryView> it = arrayListFindEntriesByKeyword.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(it.next().getEntry().getEntryId()));
        }
        // Each removal is a separate DAO call, in query order. With no matches, both loops do
        // nothing.
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            contentRepositoryImpl.entryDao.removeEntryAndLink(contentId, ((Number) it2.next()).longValue());
        }
    }
}
