/*
 * Declares start and stop calls, plus a getter for an RxJava BehaviorSubject scope.
 */
package lifecycle;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public interface LifecycleController2 {
    void start();
    void stop();
    @NotNull BehaviorSubject getScope();
}
