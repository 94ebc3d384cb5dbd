/*
 * Static helpers send onNext and terminal signals to a y_2 observer or an sF.b_2 subscriber, the
 * two variants being identical. A shared AtomicInteger lets one thread signal at a time and sends
 * the terminal once, taking any error from ez.g_2.b on the shared ez.c_2. The class also does a
 * bounds check and a rect shift.
 */
package textfield;

import A4.r_2;

import Jy.y_2;

import android.graphics.Rect;

import plugins.RxPlugins;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import mp.n_2;

public final class StreamHelper implements com.zenvitec.glide.manager.f_2, lp.g_2, np.f_2 {
    public static void drainDoneObserver(y_2 observer, AtomicInteger atomicInteger, ez.c_2 atomicThrowable) {
        // Only the caller that lifts the counter from 0 delivers, and a running drainNext delivers
        // in its place. The counter never returns to 0, so later values and terminals are dropped.
        if (atomicInteger.getAndIncrement() == 0) {
            // getClass() on a null holder throws NullPointerException before any signal is sent.
            atomicThrowable.getClass();
            Throwable error = ez.g_2.b(atomicThrowable);
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
        }
    }

    public static void drainDoneSubscriber(sF.b_2 subscriber, AtomicInteger atomicInteger, ez.c_2 atomicThrowable) {
        if (atomicInteger.getAndIncrement() == 0) {
            atomicThrowable.getClass();
            Throwable error = ez.g_2.b(atomicThrowable);
            if (error != null) {
                subscriber.onError(error);
            } else {
                subscriber.onComplete();
            }
        }
    }

    public static void drainNextObserver(y_2 observer, Object value, AtomicInteger atomicInteger, ez.c_2 atomicThrowable) {
        // A value arriving while another thread holds the counter is dropped, not queued.
        if (atomicInteger.get() == 0 && atomicInteger.compareAndSet(0, 1)) {
            observer.onNext(value);
            // A nonzero count after the decrement means a terminal arrived during onNext, for
            // example 1 to 2 then back to 1, so this thread delivers it.
            if (atomicInteger.decrementAndGet() != 0) {
                atomicThrowable.getClass();
                Throwable error = ez.g_2.b(atomicThrowable);
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static void drainNextSubscriber(sF.b_2 subscriber, Object value, AtomicInteger atomicInteger, ez.c_2 atomicThrowable) {
        if (atomicInteger.get() == 0 && atomicInteger.compareAndSet(0, 1)) {
            subscriber.onNext(value);
            if (atomicInteger.decrementAndGet() != 0) {
                atomicThrowable.getClass();
                Throwable error = ez.g_2.b(atomicThrowable);
                if (error != null) {
                    subscriber.onError(error);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    public static void errorOnceObserver(y_2 observer, Throwable error, AtomicInteger atomicInteger, ez.c_2 atomicThrowable) {
        atomicThrowable.getClass();
        // When ez.g_2.a returns false, the error goes to RxPlugins.reportError instead of the
        // observer.
        if (ez.g_2.a(atomicThrowable, error)) {
            if (atomicInteger.getAndIncrement() == 0) {
                observer.onError(ez.g_2.b(atomicThrowable));
            }
        } else {
            RxPlugins.reportError(error);
        }
    }

    public static void errorOnceSubscriber(sF.b_2 subscriber, Throwable error, AtomicInteger atomicInteger, ez.c_2 atomicThrowable) {
        atomicThrowable.getClass();
        if (ez.g_2.a(atomicThrowable, error)) {
            if (atomicInteger.getAndIncrement() == 0) {
                subscriber.onError(ez.g_2.b(atomicThrowable));
            }
        } else {
            RxPlugins.reportError(error);
        }
    }

    @Override
    public boolean b(mp.a_2 item) {
        int position = item.g;
        ip.d_2 limits = item.m;
        // Both bounds are strict: item.g must be below limits.d(), and item.g - item.a must be
        // below limits.a().
        return position < limits.d() && item.g - item.a < limits.a();
    }

    @Override
    public void e(mp.a_2 item, LinkedList linkedList) {
        // Integer halving rounds toward zero, so an r_2.p of 7 shifts each rect 3 left. The rects
        // change in place, and every element must be an n_2.
        int width = r_2.p(item) / 2;
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            Rect rect = ((n_2) it.next()).a;
            rect.left -= width;
            rect.right -= width;
        }
    }
}
