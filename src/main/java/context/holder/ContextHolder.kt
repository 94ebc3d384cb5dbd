/*
 * Holds an Android Context plus five mutable, nullable slots for use-case and repository objects;
 * each slot stays null until something assigns it.
 */
package context.holder

import android.content.Context
import launch.usecase.RepositoryCarrier
import launch.usecase.RepositoryHolder
import launch.usecase.RepositoryWrapper
import launch.usecase.SendNotificationStatisticsUseCase
import launch.usecase.StartLaunchUseCase

class ContextHolder(val context: Context) {
    var dataSource: StartLaunchUseCase? = null
    var cacheStore: RepositoryCarrier? = null
    var errorHandler: RepositoryWrapper? = null
    var listener: RepositoryHolder? = null
    var factoryHolder: SendNotificationStatisticsUseCase.Factory? = null
}
