/*
 * Declares three parameterless Flowable streams: two emit Object values and one emits String
 * values.
 */
package app.data;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface SettingRepository {

    @NotNull Flowable<Object> fetchSettingValue();

    @NotNull Flowable<Object> getSettingValue();

    @NotNull Flowable<String> observeSettingName();
}
