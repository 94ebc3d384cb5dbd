/*
 * Declares storage operations for GripLiveStreamingEntity rows keyed by streamingId: blocking
 * insert, count and info updates, and delete, plus a Flow lookup by id.
 */
package streaming.dao;

import kotlinx.coroutines.flow.Flow;

import live.grip.data.streamer.model.entity.GripLiveStreamingEntity;

import org.jetbrains.annotations.NotNull;

public abstract class GripLiveStreamingDao
{
    public abstract void insert(@NotNull final GripLiveStreamingEntity entity);
    
    public abstract void updateProductCount(final long productCount, @NotNull final String streamingId);
    
    public abstract void updateViewerCount(final long viewerCount, @NotNull final String streamingId);
    
    /**
     * Returns the number of rows changed, which is 0 when no row has the given streamingId.
     */
    public abstract int updateInfo(@NotNull final String streamingId, @NotNull final String title, final String coverUrl, final String notice, final long productCount, final long publishedAt);
    
    @NotNull
    public abstract Flow findById(@NotNull final String streamingId);
    
    public abstract void deleteById(@NotNull final String streamingId);
}
