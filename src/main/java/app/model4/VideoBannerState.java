/*
 * Banner carousel contract with two untyped coroutine flows, which serve as data and header
 * sources, and a non-null list of WelriViaModel banners. The current page, the banner position and
 * a loading flag are observed. It also gives a plain banner count and an auto-scroll flag.
 */
package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.WelriViaModel;

public interface VideoBannerState {

    @NotNull
    kotlinx.coroutines.flow.Flow getDataSource();

    @NotNull
    kotlinx.coroutines.flow.Flow getHeaderSource();

    @NotNull
    LiveData<Integer> getCurrentPage();

    @NotNull
    List<WelriViaModel> getBanners();

    @NotNull
    LiveData<Integer> getBannerPosition();

    @NotNull
    LiveData<Boolean> isLoading();

    int getBannerCount();

    boolean isAutoScrolling();
}
