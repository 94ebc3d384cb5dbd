package app.model4;

import androidx.lifecycle.LiveData;

import app.common.ContentItem;
import app.math.LogAccumulators;
import app.search.result.ProductSubscriptionAction;
import app.mapping.RefreshHandler;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Aggregate player screen state; the getters marked non-null must never return null, and the plain
 * string getters may.
 */
public interface PlayerScreenState {

    @NotNull
    com.dordavel.channel.plugin.android.activity.language_selector.a_2 getChannel();

    @NotNull
    RefreshHandler getTheme();

    @NotNull
    metrics.Action5 getBrand();

    @NotNull
    LogAccumulators.LogTarget.ContentTarget getState();

    boolean isOpen();

    @NotNull
    androidx.lifecycle.LiveData getCookie();

    /**
     * Nullable; callers must check before use.
     */
    String getAccessToken();

    boolean isReady();

    String getId();

    @NotNull
    String getName();

    @NotNull
    ProductSubscriptionAction getProfile();

    /**
     * Observed, so changes to play-when-ready reach subscribers.
     */
    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    String getRegion();

    @NotNull
    androidx.lifecycle.LiveData getSession();

    @NotNull
    flow.Flow2 getBadge();

    @NotNull
    LiveData<List<String>> getTags();

    @NotNull
    androidx.lifecycle.LiveData getHistory();

    @NotNull
    VideoPlayerView.PlayerState getPlayerView();

    String getLocale();

    @NotNull
    ContentItem getKeys();

    String getOrigin();

    String getTimeZone();
}
