/*
 * Exposes a boolean state as a Flow and accepts requests to turn it on or off.
 */
package app.settings.audio;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public interface Repository {
    @NotNull
    Flow<Boolean> observeState();

    Unit createRequest(boolean enable);
}
