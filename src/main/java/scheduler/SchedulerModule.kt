package scheduler

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class SchedulerModule
