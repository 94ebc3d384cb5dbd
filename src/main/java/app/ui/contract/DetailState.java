package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import app.flow.Consumer2;
import app.flow.Flow2;

/** Contract for detail-oriented views */
public interface DetailState {
    /**
     * Flow of detail data for the view.
     */
    @NotNull Flow2 getDetailFlow();

    @NotNull U_2 getDetailLiveData();

    @NotNull U_2 getHeaderLiveData();

    /**
     * Receives the detail view's actions.
     */
    @NotNull Consumer2 getActionState();

    @NotNull U_2 getBannerLiveData();

    @NotNull Flow2 getFooterFlow();

    @NotNull Flow2 getContentFlow();

}
