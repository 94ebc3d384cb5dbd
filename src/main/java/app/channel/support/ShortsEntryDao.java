/*
 * Collects small helpers and single-method adapters: string building, a map-and-set helper,
 * navigation by action id, a codec ranking, a toString mapping and a component provider that
 * returns a shared no-op instance.
 */
package app.channel.support;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.annimon.stream.function.Function;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

import b3.ListLoader;
import b3.CodecInfo;
import d4.AbstractItemBinding;
import T3.ActionOnlyNavDirections;
import ku.Provider;
import ku.ProviderContext;

public final class ShortsEntryDao implements ListLoader.Listener, Function, Provider {
    /**
     * The int goes between str3 and str4, and the builder itself is returned. For example, (7,
     * "a", "b", "c", "d") gives "abc7d".
     */
    public static StringBuilder concatWith(int i, String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(i).append(str4);
    }

    /**
     * The returned set is new and empty; i is only its initial capacity.
     */
    public static HashSet putAndCreateSet(HashMap hashMap, String str, AbstractItemBinding.Listener listener, int i) {
        hashMap.put(str, listener);
        return new HashSet(i);
    }

    public static void navigateWithId(int i, androidx.navigation.c_2 navController) {
        navController.p(new ActionOnlyNavDirections(i));
    }

    // Software codecs rank first; before API 26 the raw MTK audio decoder ranks last.
    @Override
    public int codecPriority(Object obj) {
        String str = ((CodecInfo) obj).name;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        // For example, OMX.google.aac.decoder gives 1, OMX.MTK.AUDIO.DECODER.RAW gives -1 on SDK
        // 25 and 0 on SDK 26, and any other name gives 0.
        return (N2.VersionInfo.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public Object apply(Object obj) {
        // A null input throws NullPointerException.
        return obj.toString();
    }

    @Override
    public Object provideComponents(ProviderContext providerContext) {
        ku.ServiceKey<ScheduledExecutorService> backgroundKey = ExecutorsRegistrar.a;
        return lu.Noop.INSTANCE;
    }
}
