/*
 * Button contract. It has Boolean LiveData for enabled, visible, status and container visibility,
 * a click Relay, and a click action typed only as Object.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

public interface ButtonViewModel {

    @NotNull
    LiveData<Boolean> enabledFlag();

    @NotNull
    LiveData<Boolean> visibleFlag();

    @NotNull
    Relay clickFlow();
    @NotNull LiveData<Boolean> getStatusVisible();
    @NotNull LiveData<Boolean> getContainerVisible();
    @NotNull Object getClickAction();
}
