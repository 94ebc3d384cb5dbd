package app.data;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;


/**
 * Source of paged data sets keyed by a String id; id is not annotated as non-null here.
 */
public interface DataSource {

    /**
     * Passing refresh as true requests reloading the set rather than reusing pages already loaded.
     */
    @NotNull Flowable<Object> observeDataSet(String id, boolean refresh);

    @NotNull Flowable<Object> loadDataResult(String id);

    @NotNull Flowable<Object> fetchDataFlag(String id);
}
