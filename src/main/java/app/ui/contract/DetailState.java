package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import app.flow.Consumer2;
import com.jakewharton.rxrelay3.Relay;

/** Contract for detail-oriented views */
public interface DetailState {
    /**
     * Flow of detail data for the view.
     */
    @NotNull Relay getDetailFlow();

    @NotNull LiveData getDetailLiveData();

    @NotNull LiveData getHeaderLiveData();

    /**
     * Receives the detail view's actions.
     */
    @NotNull Consumer2 getActionState();

    @NotNull LiveData getBannerLiveData();

    @NotNull Relay getFooterFlow();

    @NotNull Relay getContentFlow();

}
