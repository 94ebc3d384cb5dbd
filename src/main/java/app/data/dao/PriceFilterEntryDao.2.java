package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.PriceFilterEntryEntity;

public interface PriceFilterEntryDao {

    void insert(@NotNull PriceFilterEntryEntity config);
}
