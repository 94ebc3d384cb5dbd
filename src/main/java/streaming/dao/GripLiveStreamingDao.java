package streaming.dao;

import kotlinx.coroutines.flow.Flow;

import live.grip.data.streamer.model.entity.GripLiveStreamingEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Data access for streaming rows. Each update takes its values first and the streaming id last.
 */
public abstract class GripLiveStreamingDao
{
    public abstract void insert(@NotNull final GripLiveStreamingEntity p0);
    
    public abstract void updateProductCount(final long p0, @NotNull final String p1);
    
    public abstract void updatePublishedAt(final long p0, @NotNull final String p1);
    
    /**
     * Returns the count of rows changed, which is 0 when the id is not found.
     */
    public abstract int updateInfo(@NotNull final String p0, @NotNull final String p1, final String p2, final String p3, final long p4, final long p5);
    
    @NotNull
    public abstract Flow findById(@NotNull final String p0);
    
    public abstract void deleteById(@NotNull final String p0);
}
