/*
 * Keeps notification settings in step between the server API and a local preferences store. Reads
 * come from the store as a stream of domain objects, and getSettings copies the server settings
 * into the store. Each update method sends a patch request and, only once it completes, writes the
 * matching flag locally through an Action.
 */
package notification2

import app.common2.flow
import app.notification.api.NotificationSettingsApi
import app.theme.Configurator
import completable.CombinedSubscription
import live.grip.data.notification.model.request.GripLivePatchRequest
import notification.pref.NotificationSettingsStore

class NotificationSettingsRepositoryImpl(
    private val notificationSettingsApi: NotificationSettingsApi,
    val notificationSettingsPrefs: NotificationSettingsStore
) : Configurator {
    /**
     * Runs on the store's scheduler and drops repeated equal values before mapping, so subscribers
     * see only changes.
     */
    override fun getProvider() = notificationSettingsPrefs.settingsPref.flow()
        .subscribeOn(notificationSettingsPrefs.scheduler)
        .distinctUntilChanged()
        .map(Transformers::toDomain)

    override fun getSettings() = notificationSettingsApi.settings
        .flatMapCompletable { notificationSettingsPrefs.apply(it) }.ignoreElement()

    /**
     * Because the write is in doOnComplete, a failed request leaves the stored flag unchanged.
     */
    override fun lockFlag(pointerOrNull: Boolean): CombinedSubscription =
        notificationSettingsApi.updateShoppingPush(GripLivePatchRequest(pointerOrNull))
            .doOnComplete(ApplyPushEnabledRunnable(this, pointerOrNull))

    override fun enableFlag(persistedOrNull: Boolean): CombinedSubscription =
        notificationSettingsApi.updateMarketingOnlyPush(GripLivePatchRequest(persistedOrNull))
            .doOnComplete(NotificationSettingsActionRunnable(this, persistedOrNull))

    override fun toggleFlag(persistedOrNull: Boolean): CombinedSubscription =
        notificationSettingsApi.updateFollowPush(GripLivePatchRequest(persistedOrNull))
            .doOnComplete(ApplyEmailEnabledRunnable(this, persistedOrNull))

    override fun disableFlag(persistedOrNull: Boolean): CombinedSubscription =
        notificationSettingsApi.updateNotifyAllPush(GripLivePatchRequest(persistedOrNull))
            .doOnComplete(ApplyAdEnabledRunnable(this, persistedOrNull))
}
