/*
 * Converts one schedule response into an entity and inserts it, as a single deferred call keyed by
 * the scheduleId given at construction.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.mapper2.ScheduleEntryMapper;
import show.grip.data.api.responses.ScheduleEntryResponse;

public final class ScheduleSaveTask implements Function0<Object> {
  public final ScheduleEntryStore saveContext;

  public final long scheduleId;

  public final ScheduleEntryResponse schedule;

  public ScheduleSaveTask(ScheduleEntryStore saveContext, long scheduleId,
      ScheduleEntryResponse schedule) {
    this.saveContext = saveContext;
    this.scheduleId = scheduleId;
    this.schedule = schedule;
  }

  @Override
  public final Object invoke() {
    ScheduleEntryStore saveContext = this.saveContext;
    // Calling getClass() on a null mapper throws NullPointerException before the static
    // toScheduleEntryEntity call, which does not otherwise use this instance.
    saveContext.scheduleEntryMapper.getClass();
    // Returns Unit.INSTANCE after the insert, so the caller gets no row id back.
    saveContext.scheduleEntryDao.insertScheduleEntry(ScheduleEntryMapper.toScheduleEntryEntity(scheduleId, schedule));
    return Unit.INSTANCE;
  }
}
