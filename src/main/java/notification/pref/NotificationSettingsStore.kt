/*
 * Exposes notification settings stored in a private SharedPreferences file as an Rx preference
 * object. The object is converted by NotificationSettingsConverter, with a new
 * GripLiveNotificationSettingsEntity as its default value.
 */
package notification.pref

import rx.RxScheduler
import rxprefs.RxSharedPreferences
import android.content.Context
import converters.NotificationSettingsConverter
import schedulers.SchedulerProvider
import live.grip.data.notification.pref.entity.GripLiveNotificationSettingsEntity

class NotificationSettingsStore(context: Context) {
    private val settingsPref = RxSharedPreferences.create(
        context.getSharedPreferences(
            "gripLiveNotiPref",
            Context.MODE_PRIVATE
        )
    ).getObject("gripLiveNotiSettingsPref", GripLiveNotificationSettingsEntity(), NotificationSettingsConverter)
    private val scheduler: RxScheduler = SchedulerProvider.background

}
