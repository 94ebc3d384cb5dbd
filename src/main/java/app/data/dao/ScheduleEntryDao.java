package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ScheduleEntryEntity;

/**
 * Storage access for schedule entry rows (implemented by ScheduleEntryDao2).
 */
public interface ScheduleEntryDao {

    void deleteScheduleEntryById(@NotNull String id);

    void insertScheduleEntry(@NotNull ScheduleEntryEntity scheduleEntryEntity);
}
