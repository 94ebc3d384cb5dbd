/*
 * Splits a detail view into observable detail, header and banner LiveData, relays for detail,
 * footer and content events, and an input-only action consumer.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Consumer;
import com.jakewharton.rxrelay3.Relay;

/** Contract for detail-oriented views */
public interface DetailState {
    @NotNull Relay getDetailFlow();

    @NotNull LiveData getDetailLiveData();

    @NotNull LiveData getHeaderLiveData();

    @NotNull Consumer getActionState();

    @NotNull LiveData getBannerLiveData();

    @NotNull Relay getFooterFlow();

    @NotNull Relay getContentFlow();

}
