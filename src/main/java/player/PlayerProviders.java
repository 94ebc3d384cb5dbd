package player;

import app.live.product.ItemResourceProvider;
import app.live.product.StyleResourceProvider;

import events.SelectionEvent;

import androidx.lifecycle.O_2;

import org.jetbrains.annotations.NotNull;

import runtime.LazyFactory;
import runtime.LazyHolder;

/**
 * Lazily created shared resource providers for the player.
 */
public final class PlayerProviders {
    @NotNull
    public static final LazyHolder itemResource = LazyFactory.create(new ItemResourceProvider(2));
    @NotNull
    public static final LazyHolder styleResource = LazyFactory.create(new StyleResourceProvider(3));

    /**
     * Host that the player attaches a selection listener to; detachListener takes no argument, so
     * one listener at a time is implied.
     */
    public interface PlayerHost {
        @NotNull String getHostName();

        void attachListener(@NotNull SelectionEvent listener);

        void detachListener();

        int getRetryCount();

        @NotNull O_2 getStatusLiveData();
    }
}
