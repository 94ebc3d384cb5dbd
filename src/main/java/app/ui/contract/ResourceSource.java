/*
 * Offers screen and dialog bindings as writable MutableLiveData, saved, favorite and upload states
 * as read-only LiveData, alert messages as a Relay, and two untyped Object members.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;
import androidx.lifecycle.MutableLiveData;

public interface ResourceSource {

    @NotNull MutableLiveData screenBinding();

    @NotNull LiveData savedMessage();

    @NotNull Object alertManager();

    @NotNull MutableLiveData dialogBinding();

    @NotNull Object resultHolder();

    @NotNull LiveData favoriteState();

    @NotNull LiveData uploadState();

    @NotNull Relay alertMessages();
}
