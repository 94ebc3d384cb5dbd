/*
 * Holds two lazily built resource values and the PlayerHost contract for a host with listener
 * attachment, a retry count and status LiveData.
 */
package player;

import app.live.product.ItemResourceProvider;
import app.live.product.StyleResourceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.IntProgression;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;


public final class PlayerProviders {
    /**
     * LazyKt.lazy runs the provider only on first access, synchronized by default, and caches the
     * result for later reads.
     */
    @NotNull
    public static final Lazy itemResource = LazyKt.lazy(new ItemResourceProvider(2));
    @NotNull
    public static final Lazy styleResource = LazyKt.lazy(new StyleResourceProvider(3));

    public interface PlayerHost {
        @NotNull String getHostName();

        void attachListener(@NotNull IntProgression listener);

        void detachListener();

        int getRetryCount();

        @NotNull MutableLiveData getStatusLiveData();
    }
}
