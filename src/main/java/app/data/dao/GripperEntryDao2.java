/*
 * Contract with one operation: storing a non-null GripperEntryEntity.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.GripperEntryEntity;

public interface GripperEntryDao2 {

    void insert(@NotNull GripperEntryEntity entry);
}
