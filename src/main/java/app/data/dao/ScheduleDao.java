package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ScheduleEntity;

/**
 * Storage access for a profile's schedule rows (implemented by ScheduleDaoImpl).
 */
public interface ScheduleDao {

    void insert(@NotNull ScheduleEntity schedule);
}
