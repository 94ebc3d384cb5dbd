/*
 * Resumes a suspended updateMyShortsCount call on the cache given at construction. invokeSuspend
 * stores the value it is resumed with in result, sets the top bit of tempIndex and calls the cache
 * method again with itself as continuation; function and save_cache are not read or written in
 * this file.
 */
package app.shorts.cache;

import Fz.l_2;

import org.jetbrains.annotations.NotNull;

import xz.d_2;
import xz.f_2;

@f_2(c = "co.dalleno.shorts.data.source.local.cache.ShortsTotalCountCache", f = "ShortsTotalCountCache.kt", l = 42, m = "updateMyShortsCount")
public final class UpdateMyShortsCountContinuation extends d_2 {
    public l_2 function;
    public final ShortsTotalCountCache cache;
    public Object result;
    public ShortsTotalCountCache save_cache;
    public int tempIndex;

    public UpdateMyShortsCountContinuation(ShortsTotalCountCache cache, vz.d_2<? super UpdateMyShortsCountContinuation> continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering the suspend function.
        this.tempIndex |= Integer.MIN_VALUE;
        // Passes null as the first argument and returns the cache method's result unchanged.
        return this.cache.updateMyShortsCount(null, this);
    }
}
