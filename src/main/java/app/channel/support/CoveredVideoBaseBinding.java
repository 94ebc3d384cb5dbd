/*
 * Bundles several single-method adapters and two static helpers into one class. Most interface
 * methods forward to a static function elsewhere: an ID3 frame check, a Firebase component
 * provider, or Api.k. applyAsInt unboxes an Integer instead.
 */
package app.channel.support;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo;
import com.annimon.stream.function.ToIntFunction;
import com.dordavel.com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import rx.functions.Func2;

import ku.Provider;
import ku.ProviderContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class CoveredVideoBaseBinding implements Id3Decoder.FramePredicate, Provider, Func2, ToIntFunction {
    /**
     * Maps a3 to a4, and a5 and a6 to immutable empty lists, then returns an empty list. Later
     * puts win, so if a3 equals a5, a3 ends up mapped to an empty list.
     */
    public static List putEmptyLists(HashMap a2, Class a3, List a4, Class a5, Class a6) {
        a2.put(a3, a4);
        a2.put(a5, Collections.emptyList());
        a2.put(a6, Collections.emptyList());
        return Collections.emptyList();
    }

    @Override
    public boolean evaluate(int id3, int flags, int length, int majorVersion, int frameId) {
        return Id3Decoder.a(id3, flags, length, majorVersion, frameId);
    }

    @Override
    public Object provideComponents(ProviderContext providerContext) {
        return FirebaseMessagingRegistrar.a(providerContext);
    }

    @Override
    public int applyAsInt(Object obj) {
        // Throws NullPointerException on null input and ClassCastException on a non-Integer.
        return ((Integer) obj).intValue();
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return Api.k((LoungeRepo) obj, (UserChatsRepo) obj2);
    }

    /**
     * Returns the whole builder content, including any text already in sb2. For example, "ids=",
     * an ArrayList [1, 2] and ";" append "ids=[1, 2];".
     */
    public static String appendAll(StringBuilder sb2, String str, List list, String str2) {
        sb2.append(str);
        sb2.append(list);
        sb2.append(str2);
        return sb2.toString();
    }
}
