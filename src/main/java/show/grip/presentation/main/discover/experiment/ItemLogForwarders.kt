package show.grip.presentation.main.discover.experiment

import analytics.LogEvent

/** Takes the log of a Discover pager's page shown for the first time (an impression). */
typealias ItemSelectedForwarder = (LogEvent) -> Unit

/** Takes the log of a swipe between a Discover pager's pages. */
typealias ItemSwipedForwarder = (LogEvent) -> Unit
