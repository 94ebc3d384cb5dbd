package app.semaphore;

import org.jetbrains.annotations.NotNull;

import rz.I_2;

public interface SemaphoreWaiter {
    void cancel(Object key);

    Object tryResume(Object waiter, @NotNull vz.d_2<? super I_2> completion);
}
