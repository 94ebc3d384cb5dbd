package app.data;

import async.AsyncValue;

import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a single setting value and its display name.
 */
public interface SettingRepository {

    @NotNull MappedObservable fetchSettingValue();

    @NotNull MappedObservable getSettingValue();

    /**
     * Emits the setting name as a String each time it becomes available.
     */
    @NotNull AsyncValue<String> observeSettingName();
}
