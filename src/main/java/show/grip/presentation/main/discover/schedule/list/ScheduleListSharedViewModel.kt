/*
 * Holds relays shared by the schedule's per-day lists: a refresh signal that keeps no value, and
 * the selected date, which the behavior relay replays to each new subscriber.
 */
package show.grip.presentation.main.discover.schedule.list

import android.app.Application
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.BehaviorRelay
import app.viewmodel2.BaseViewModel

class ScheduleListSharedViewModel(application: Application) : BaseViewModel(application) {
    val refreshSignal: PublishRelay<Unit> = PublishRelay.create()

    /** The date of the day tab the schedule screen shows. */
    val selectedDate: BehaviorRelay<String> = BehaviorRelay.create()

    fun selectDate(date: String) = selectedDate.accept(date)
}
