package paging

/**
 * What the schedule list view binds (`SwipeRefreshListBinding`, layout schedule_list_view): its list items,
 * loading and empty states, and the relays its clicks (next-day button, refresh, end of list, scroll) go to.
 */
typealias LoadingStreams = app.ui.contract.LoadingState3
