/*
 * Checks whether any cached bottom banner is still usable, as a Kotlin suspend lambda that takes
 * two inputs plus a continuation. invoke receives a list of BottomCymeNixEntity rows and a HashSet
 * of excluded banner ids. It copies both into a fresh instance bound to the same repository and
 * runs invokeSuspend at once, which never suspends. The answer is a boxed Boolean: true at the
 * first entity whose banner id is absent from the set, and false for an empty list or when every
 * id is excluded.
 */
package app.feed3;

import java.util.HashSet;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import show.grip.data.cache.entity.BottomCymeNixEntity;

@DebugMetadata(c = "show.grip.data.repository.impl.BannerRepositoryImpl$hasUsableBottomBanner$1", f = "BannerRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class BottomBannerUsableCheck extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke on the new instance before invokeSuspend reads it, and scanned in list order.
    public List entities;
    public HashSet excludedIds;
    public final BannerRepositoryImpl2 repository;

    public BottomBannerUsableCheck(BannerRepositoryImpl2 repository, Continuation<? super BottomBannerUsableCheck> continuation) {
        super(3, (Continuation) continuation);
        this.repository = repository;
    }

    // True when some cached bottom banner is not among the excluded ids
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before either field is read.
        ResultKt.throwOnFailure(result);
        List<BottomCymeNixEntity> list = this.entities;
        HashSet hashSet = this.excludedIds;
        boolean usable = false;
        for (BottomCymeNixEntity bottomCymeNixEntity : list) {
            // Example: with ids a then b and excluded {a}, a is skipped and b returns true; with
            // excluded {a, b} the loop ends without a match and the result is false.
            if (!hashSet.contains(bottomCymeNixEntity.getBannerId())) {
                if (bottomCymeNixEntity != null) {
                    usable = true;
                }
                return Boolean.valueOf(usable);
            }
        }
        if (null != null) {
            usable = true;
        }
        return Boolean.valueOf(usable);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List list = (List) p1;
        HashSet hashSet = (HashSet) p2;
        Continuation continuation = (Continuation) p3;
        BottomBannerUsableCheck check = new BottomBannerUsableCheck(this.repository, continuation);
        check.entities = list;
        check.excludedIds = hashSet;
        return check.invokeSuspend(Unit.INSTANCE);
    }
}
