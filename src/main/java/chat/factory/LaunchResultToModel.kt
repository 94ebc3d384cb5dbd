/*
 * Maps a cached launch result entity to the domain LaunchResult by delegating to entity.toModel().
 */
package chat.factory

import live.grip.data.launch.cache.model.GripLiveLaunchResultEntity
import app.galnoto.launch.LaunchResult as GripLiveLaunchResultModel

object LaunchResultToModel : (GripLiveLaunchResultEntity) -> GripLiveLaunchResultModel {
  override fun invoke(entity: GripLiveLaunchResultEntity): GripLiveLaunchResultModel = entity.toModel()
}
