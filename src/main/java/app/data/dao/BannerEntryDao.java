/*
 * Interface with one insert method for a non-null BannerEntryEntity.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.BannerEntryEntity;

public interface BannerEntryDao {
    public void insert(@NotNull BannerEntryEntity entity);
}
