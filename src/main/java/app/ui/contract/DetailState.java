package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import app.flow.Consumer2;
import app.flow.Flow2;

/** Contract for detail-oriented views */
public interface DetailState {
    /**
     * Flow of detail data for the view.
     */
    @NotNull Flow2 getDetailFlow();

    @NotNull LiveData getDetailLiveData();

    @NotNull LiveData getHeaderLiveData();

    /**
     * Receives the detail view's actions.
     */
    @NotNull Consumer2 getActionState();

    @NotNull LiveData getBannerLiveData();

    @NotNull Flow2 getFooterFlow();

    @NotNull Flow2 getContentFlow();

}
