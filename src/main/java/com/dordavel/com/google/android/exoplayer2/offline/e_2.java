/*
 * Runs one of two deferred jobs, chosen by the int kind. Kind 0 passes the owner to
 * DownloadManager.b. Any other kind works on an AppStartTrace. Only while its D field is null, it
 * stores a new Timer in D, fills the trace's builder with a start value and a duration measured up
 * to that timer, and passes the builder to the trace's d method.
 */
package com.dordavel.com.google.android.exoplayer2.offline;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import metric.CardRenderers;

public final class e_2 implements Runnable {
    public final int a;

    public final Object b;

    public e_2(final Object owner, final int kind) {
        this.a = kind;
        this.b = owner;
    }

    public final void run() {
        switch (a) {
            case 0:
                DownloadManager.b((DownloadManager) this.b);
                return;
            default:
                AppStartTrace owner = (AppStartTrace) this.b;
                // Because D is set inside the block, the block runs at most once for each trace
                // while D stays non-null.
                if (owner.D == null) {
                    // The getClass() result is unused; the call throws NullPointerException if c
                    // is null, before D is set.
                    owner.c.getClass();
                    owner.D = new Timer();
                    long start = owner.b().a;
                    CardRenderers.Builder afterStartAfterStart = owner.e;
                    afterStartAfterStart.setStart(start);
                    // The duration is measured from the same b() value whose start was just
                    // recorded up to the new timer D.
                    afterStartAfterStart.setDuration(owner.b().b(owner.D));
                    owner.d(afterStartAfterStart);
                }
        }
    }
}
