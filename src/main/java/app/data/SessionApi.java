/*
 * Holds schedule data for sessions: a BehaviorSubject of day lists, Completable fetch actions, and
 * a Flowable of entry lists per key.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ScheduleDayEntry;
import show.grip.domain.model.ScheduleEntry;

public interface SessionApi {
    /**
     * A BehaviorSubject replays its latest list to each new subscriber, and any holder can also
     * push new lists with onNext.
     */
    @NotNull
    BehaviorSubject<List<ScheduleDayEntry>> sessionStore();
    @NotNull
    Completable fetchSessionState(@NotNull String key, boolean force);
    @NotNull
    Flowable<List<ScheduleEntry>> observeSessionState(@NotNull String key);
    @NotNull
    Completable fetchCurrentSession();
}
