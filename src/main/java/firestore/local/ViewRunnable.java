/*
 * Runs one of five actions on its target, chosen by kind. The actions are flushing an event queue,
 * hiding a keyboard, recording an app-start subtrace, calling a fade helper, or, for kind 0,
 * running the BUILD_OVERLAYS data migration. The migration first checks data_migrations for a
 * pending entry. It then collects the uids from mutation_queues and rebuilds each user's overlays
 * from the items of that user's feeds. Finally it deletes the entry so later runs skip the work.
 */
package firestore.local;

import android.database.Cursor;

import co.dalleno.common.ui.widget.KeyPreImeEditText;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import io.channel.libs.youtube.ui.utils.FadeViewHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import event.EventPayload;

import feed.SetDisplayedFeed;

import metrics.TraceRecord;

import tracking.EventQueue;

import ui.widget.KeyboardUtils;

public final class ViewRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        Object object = this.target;
        switch (this.kind) {
            default: {
                ((EventQueue) object).flush();
                return;
            }
            case 3: {
                KeyboardUtils.hide((KeyPreImeEditText) object);
                return;
            }
            case 2: {
                AppStartTrace trace = (AppStartTrace) object;
                // The null check on E records the subtrace only on the first run.
                if (trace.E == null) {
                    trace.E = new Timer();
                    TraceRecord.Builder builder = TraceRecord.newBuilder();
                    builder.setName("_experiment_preDrawFoQ");
                    builder.setStartTime(trace.b().a);
                    builder.setDuration(trace.b().b(trace.E));
                    TraceRecord record = builder.build();
                    TraceRecord.Builder parent = trace.e;
                    parent.addSubtrace(record);
                    trace.d(parent);
                    return;
                }
                return;
            }
            case 1: {
                FadeViewHelper.a((FadeViewHelper) object);
                return;
            }
            case 0: 
        }
        // Rebuilds the overlays of every stored user while the BUILD_OVERLAYS migration is pending.
        Boolean[] found = {Boolean.FALSE};
        Persistence persistence = ((OverlayMigrationTask) object).persistence;
        // The consumer writes into the array because a lambda-style callback cannot assign a
        // local; found[0] is read right after.
        persistence.query("SELECT migration_name FROM data_migrations").forEach(new MigrationCursorConsumer(found));
        if (found[0]) {
            // The uids are gathered first so the cursor is closed before any per-user queries run.
            HashSet<String> uids = new HashSet<>();
            Cursor cursor = persistence.query("SELECT DISTINCT uid FROM mutation_queues").cursor();
            try {
                while (cursor.moveToNext()) {
                    uids.add(cursor.getString(0));
                }
            }
            catch (Throwable throwable) {
                // On a read failure the cursor is still closed, and a close error is attached as
                // suppressed so the original exception is the one rethrown.
                if (cursor != null) {
                    try {
                        cursor.close();
                    }
                    catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                }
                throw throwable;
            }
            cursor.close();
            for (String uid : uids) {
                EventPayload payload = new EventPayload(uid);
                RecyclerBindingBase binding = persistence.lookupKotlinType(payload, persistence.eventStoreFor(payload));
                // Items from all child feeds are merged into one set, which drops duplicates
                // before the statement is built.
                Set items = new HashSet<>();
                for (SetDisplayedFeed feed : (ArrayList<SetDisplayedFeed>) ((RecyclerBinding) binding).getChildren()) {
                    items.addAll(feed.getItems());
                }
                CommentListItemTypes itemTypes = persistence.commentListItemTypesFor(payload);
                EventStore eventStore = persistence.eventStoreFor(payload);
                CommentCountUpdateStatement commentCountUpdateStatement = persistence.statement;
                // Builds the statement from that user's items and runs it through a store made of
                // the same user's binding, item types and event store.
                new BandBannerSeenTimeStore(commentCountUpdateStatement, binding, itemTypes, eventStore).run(commentCountUpdateStatement.build(items));
            }
            // The entry is deleted only after every user is rebuilt; if a rebuild throws first,
            // the entry stays in place.
            persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
        }
    }
}
