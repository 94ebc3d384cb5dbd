/*
 * Callback that receives one non-null ShortsCurationEntryEntity per call.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ShortsCurationEntryEntity;

public interface ShortsCurationEntryCallback {
    void accept(@NotNull ShortsCurationEntryEntity entity);
}
