/*
 * Runs one of two deferred jobs, chosen by the int kind. Kind 0 casts its slots to a dispatcher, a
 * listener, load info and media load data, and passes them to EventDispatcher.f. Any other kind
 * takes a comment adapter out of the presenter's pending set and submits it. It then completes the
 * DAO, combines the submit result with the DAO's pending work in a ContentBinding, and registers
 * the extra Runnable to run when that binding is done.
 */
package app.callback;

import support.CommentEntryListInfoDao;

import executor.CommentListItemTypes;

import callback.ContentBinding;
import callback.SetDisplayedFeed;

import operator.BooleanOperator;

import store.CommentEntryListInfoInsertAdapter;
import store.CommentListPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class LoadEventOrCommentSubmitRunnable implements Runnable {
    public final int a;
    public final Object b;

    public final Object c;

    public final Object d;

    public final Object e;


    /**
     * The arguments come in a different order from the fields: kind is passed last but stored in
     * a.
     */
    public LoadEventOrCommentSubmitRunnable(Object owner, Object item, Object info, Object extra, int kind) {
        this.a = kind;
        this.b = owner;
        this.c = item;
        this.d = info;
        this.e = extra;
    }

    /**
     * The fields are copied into locals once, and both branches read them from there.
     */
    public final void run() {
        final Object item = this.c;
        final Object it = this.d;
        final Object extra = this.e;
        final Object owner = this.b;
        switch (a) {
            case 0:
                MediaSourceEventListener.LoadEventInfo loadEventInfo = (MediaSourceEventListener.LoadEventInfo) it;
                MediaSourceEventListener.MediaLoadData mediaLoadData = (MediaSourceEventListener.MediaLoadData) extra;
                MediaSourceEventListener.EventDispatcher.f(
                        (MediaSourceEventListener.EventDispatcher) owner, (MediaSourceEventListener) item, loadEventInfo, mediaLoadData);
                break;
            // Every nonzero kind reaches this branch, and owner, item, it and extra must be a
            // presenter, an adapter, a DAO and a Runnable.
            default:
                CommentListPresenter commentListPresenter = (CommentListPresenter) owner;
                HashSet pendingItems = commentListPresenter.pendingItems;
                CommentEntryListInfoInsertAdapter adapter = (CommentEntryListInfoInsertAdapter) item;
                // The adapter leaves the pending set before submit is called, so the set no longer
                // holds it while submission runs.
                pendingItems.remove(adapter);
                BooleanOperator submitted = commentListPresenter.submit(adapter);
                final CommentEntryListInfoDao dao = (CommentEntryListInfoDao) it;
                // complete() runs before dao.pending is read on the next statement.
                dao.complete();

                // The two operations, the submit result and dao.pending wrapped by
                // SetDisplayedFeed, go to ContentBinding together as one list.
                List list = Arrays.asList(new BooleanOperator[]{submitted, SetDisplayedFeed.wrap(dao.pending)});

                // Arrays.asList gives a fixed-size view, so the list is copied into a new
                // ArrayList before it is handed over.
                final ContentBinding ffSucess = new ContentBinding<>(new ArrayList<>(list), false, CommentListItemTypes.get());
                // extra is registered as the completion action, passed with the same object that
                // CommentListItemTypes.get() returns.
                ffSucess.whenDone((Runnable) extra, CommentListItemTypes.get());
        }
    }
}
