/*
 * One Runnable performing one of three deferred actions chosen by kind. With 0, it applies a new
 * surface request and its resolution to a view's surface callback. With 1, it registers a query
 * listener; for the first listener of a query, it also sets up target and local view state, then
 * starts a remote listen. Any other value forwards a closed capture session to a state callback.
 * target and payload are untyped, so each branch casts them, and the creator must pass matching
 * types.
 */
package listener.adapters;

import app.util.callbacks.AppComponent2;
import app.util.callbacks.CallableHolder;
import app.util.callbacks.HeaderView2;
import app.util.callbacks.KotlinType;
import app.util.callbacks.CalnoFenRenderers;
import app.util.callbacks.ListenerRegistry;
import app.util.callbacks.QueryKey;
import app.util.callbacks.ShortsEntryDao;
import app.util.callbacks.StoryEntryDao;
import app.util.callbacks.ViewChangeResult;

import firestore.local.AllocateTargetTask;
import firestore.local.EditTextBindingBase;
import firestore.local.ListStyle;
import firestore.local.ShortsObservable;

import plugin.callback.CommentEntryListInfoDao;

import shorts.ui.observer.TapStateObserver;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import capture.SessionStateCallbacks;
import collection.DocumentSet;
import core.ContentTagHolder;
import core.Logger;
import model.Document;

public final class ViewDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ViewDispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.camera.view.d_2.b_2 callback = ((androidx.camera.view.d_2) this.target).f;
                callback.a();
                ContentTagHolder contentTagHolder = (ContentTagHolder) this.payload;
                callback.b = contentTagHolder;
                Size size = contentTagHolder.resolution;
                callback.a = size;
                callback.d = false;
                // When this check fails, the holder is given a fixed size equal to the request's
                // resolution, for example 1280x720, and the log notes that a new surface is
                // awaited; otherwise nothing more happens.
                if (!callback.b()) {
                    Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    callback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 1:
                ListenerRegistry listenerRegistry = ((AppComponent2) this.target).listenerRegistry;
                KotlinType kotlinType = (KotlinType) this.payload;
                QueryKey queryKey = kotlinType.query;
                HashMap hashMap = listenerRegistry.queries;
                // Each query has one State; the first listener creates it, and isNew later decides
                // whether the target and view must be built.
                ListenerRegistry.State state = (ListenerRegistry.State) hashMap.get(queryKey);
                boolean isNew = state == null;
                if (isNew) {
                    state = new ListenerRegistry.State();
                    hashMap.put(queryKey, state);
                }
                state.listeners.add(kotlinType);
                // The new listener takes the registry's current online state before any
                // initial-event check uses it.
                kotlinType.onlineState = listenerRegistry.onlineState;
                CalnoFenRenderers viewSnapshot = kotlinType.snapshot;
                boolean raised = false;
                // An initial event is raised only if a snapshot exists, none was raised yet, and
                // shouldRaiseInitialEvent agrees for the current online state.
                if (viewSnapshot != null && !kotlinType.eventRaised && kotlinType.shouldRaiseInitialEvent(viewSnapshot, kotlinType.onlineState)) {
                    kotlinType.raiseInitialEvent(kotlinType.snapshot);
                    raised = true;
                }
                // Requires that the block above raised nothing; if it did, the check fails with
                // this message.
                TapStateObserver.check(!raised, "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.");
                CalnoFenRenderers calnoFenRenderers = state.viewSnapshot;
                // A snapshot already cached for the query is replayed to the new listener, and the
                // registry notifies only when the listener reports that it raised an event.
                if (calnoFenRenderers != null && kotlinType.onViewSnapshot(calnoFenRenderers)) {
                    listenerRegistry.notifyListeners();
                }
                if (isNew) {
                    CallableHolder callableHolder = listenerRegistry.callableHolder;
                    callableHolder.verifyReady("listen");
                    // isNew means the registry had no state for the query, so an existing view for
                    // it here fails the check.
                    TapStateObserver.check(true ^ callableHolder.queryViews.containsKey(queryKey), "We already listen to query: %s", queryKey);
                    StoryEntryDao storyEntryDao = queryKey.toTarget();
                    ShortsObservable shortsObservable = callableHolder.store;
                    int targetId;
                    // Cached target data is reused; otherwise a transaction allocates it, and the
                    // task fills targetAllocation with the id and data.
                    EditTextBindingBase targetData = shortsObservable.targetCache.getTargetData(storyEntryDao);
                    if (targetData != null) {
                        targetId = targetData.targetId;
                    } else {
                        ShortsObservable.TargetAllocation targetAllocation = new ShortsObservable.TargetAllocation();
                        AllocateTargetTask allocateTargetTask = new AllocateTargetTask(shortsObservable, targetAllocation, storyEntryDao);
                        shortsObservable.persistence.runTransaction("Allocate target", allocateTargetTask);
                        targetId = targetAllocation.targetId;
                        targetData = targetAllocation.targetData;
                    }
                    // Both lookup maps are filled only when the id is not tracked yet, so a target
                    // shared by queries is registered once.
                    if (shortsObservable.targetsById.get(targetId) == null) {
                        shortsObservable.targetsById.put(targetId, targetData);
                        shortsObservable.targetIdByTarget.put(storyEntryDao, targetId);
                    }
                    int id = targetData.targetId;
                    ListStyle queryResult = shortsObservable.executeQuery(queryKey, true);
                    CalnoFenRenderers.SyncState syncState = CalnoFenRenderers.SyncState.NONE;
                    HashMap hashMap2 = callableHolder.queriesByTarget;
                    // If another query already uses this target, the new view takes the sync state
                    // of that target's first view; current is true only when that state is SYNCED.
                    if (hashMap2.get(Integer.valueOf(id)) != null) {
                        syncState = ((ShortsEntryDao) callableHolder.queryViews.get((QueryKey) ((List) hashMap2.get(Integer.valueOf(id))).get(0))).view.syncState;
                    }
                    boolean current = syncState == CalnoFenRenderers.SyncState.SYNCED;
                    DocumentSet<Document> documentSet = Document.EMPTY;
                    // The initial change set holds the target's resume token and three empty
                    // document sets, since the view has no earlier state.
                    CommentEntryListInfoDao commentEntryListInfoDao = new CommentEntryListInfoDao(targetData.resumeToken, current, documentSet, documentSet, documentSet);
                    HeaderView2 headerView2 = new HeaderView2(queryKey, queryResult.remoteKeys);
                    // Document changes are computed from the local query result with null as the
                    // previous changes, then applied to produce the first view change.
                    ViewChangeResult viewChange = headerView2.applyChanges(headerView2.computeDocChanges(queryResult.documents, null), commentEntryListInfoDao);
                    callableHolder.trackChanges(id, viewChange.limboChanges);
                    callableHolder.queryViews.put(queryKey, new ShortsEntryDao(queryKey, id, headerView2));
                    // Each target's query list is created on first use with capacity 1, then the
                    // query is appended.
                    if (!hashMap2.containsKey(Integer.valueOf(id))) {
                        hashMap2.put(Integer.valueOf(id), new ArrayList(1));
                    }
                    ((List) hashMap2.get(Integer.valueOf(id))).add(queryKey);
                    ((ListenerRegistry) callableHolder.callback).onViewSnapshots(Collections.singletonList(viewChange.snapshot));
                    callableHolder.remote.listen(targetData);
                    return;
                }
                return;
            default:
                ((SessionStateCallbacks.Adapter) this.target).callback.onClosed((CameraCaptureSession) this.payload);
                return;
        }
    }
}
