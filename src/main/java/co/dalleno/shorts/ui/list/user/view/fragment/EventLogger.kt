package co.dalleno.shorts.ui.list.user.view.fragment

import android.content.Context

/**
 * The user shorts list's context for its events: the list-play and report links are built with it.
 */
class EventLogger(val contextProvider: () -> Context)
