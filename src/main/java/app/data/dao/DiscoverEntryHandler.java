/*
 * Callback taking one non-null DiscoverEntryEntity per call.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.DiscoverEntryEntity;

public interface DiscoverEntryHandler {
    public void onDiscoverEntry(@NotNull DiscoverEntryEntity entry);
}
