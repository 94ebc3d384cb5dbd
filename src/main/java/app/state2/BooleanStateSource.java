/*
 * Contract for any source that exposes a boolean state as an RxJava Flowable.
 */
package app.state2;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface BooleanStateSource {

    /**
     * 상태변화를 관찰한다.
     */
    @NotNull Flowable<Boolean> observe();

}
