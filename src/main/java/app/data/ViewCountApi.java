/*
 * Pairs a Flowable of object lists with a Completable that takes a refresh flag and emits no
 * values.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ViewCountApi {
    @NotNull
    public Flowable<List<Object>> fetchViewCount();
    @NotNull
    public Completable observeViewCount(boolean refresh);
}
