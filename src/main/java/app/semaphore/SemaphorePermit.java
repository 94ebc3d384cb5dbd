package app.semaphore;

import org.jetbrains.annotations.NotNull;

public interface SemaphorePermit {
    void release();

    Object await(@NotNull nB._a$b request);
}
