/*
 * Runs one of two deferred jobs, chosen by the int kind. Kind 0 hands the owner, as a
 * DownloadManager, and the argument, as a DownloadAction array, to DownloadManager.a. Any other
 * kind builds a FragmentManagerProvider from an EventStore and its current time, turns it into a
 * Device operation, and attaches that with the given callback through SetDisplayedFeed, using the
 * object from CommentListItemTypes.get().
 */
package com.dordavel.com.google.android.exoplayer2.offline;

import callback.SetDisplayedFeed;

import executor.CommentListItemTypes;

import future.Device;

import provider.FragmentManagerProvider;

import store.EventStore;

public final class d_2 implements Runnable {
    public final int a;

    public final Object b;
    public final Object c;


    /**
     * Unlike the other runnables here, kind comes first in the constructor.
     */
    public d_2(int kind, Object owner, Object argument) {
        this.a = kind;
        this.b = owner;
        this.c = argument;
    }

    public final void run() {
        switch (a) {
            case 0:
                DownloadManager.a((DownloadManager) this.b, (DownloadAction[]) this.c);
                return;
            default:
                final EventStore store = (EventStore) this.b;
                // The time is read when run executes, not when the runnable is built.
                long time = store.getTime();
                final Device.Operation commentListIO = Device.create(new FragmentManagerProvider(store, time));
                final executor.Device cmWorker = CommentListItemTypes.get();
                // The true flag is passed through to SetDisplayedFeed.attach as it stands.
                SetDisplayedFeed.attach(true, commentListIO, (Device.Callback) this.c, cmWorker);
        }
    }
}
