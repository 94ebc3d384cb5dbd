/*
 * Declares a single varargs insert for LantaVik entities.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.LantaVikEntity;

public abstract class LantaVikDao {
    public abstract void insert(@NotNull LantaVikEntity... lantaVikEntities);
}
