package app.data;

import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

import paging.PagedList;

import stream.CountStream;

/**
 * Source of paged data sets keyed by a String id; id is not annotated as non-null here.
 */
public interface DataSource {

    /**
     * Passing refresh as true requests reloading the set rather than reusing pages already loaded.
     */
    @NotNull PagedList observeDataSet(String id, boolean refresh);

    @NotNull CountStream loadDataResult(String id);

    @NotNull MappedObservable fetchDataFlag(String id);
}
