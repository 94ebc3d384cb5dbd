/*
 * Contract to insert a CouponCountInfoEntity and to observe the entity for a content id as a Flow.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

public abstract class CouponCountInfoDao {

    @NotNull()
    public abstract kotlinx.coroutines.flow.Flow findByContentId(@NotNull()
    java.lang.String contentId);

    public abstract void insert(@NotNull()
    show.grip.data.database.entities.CouponCountInfoEntity entity);

    public CouponCountInfoDao() {
        super();
    }
}
