package logger

import javax.inject.Inject

/**
 * Logger of UI events injected into the profile fragment; the fragment holds it and calls none of
 * its members, so it has none.
 */
class UiEventLogger @Inject constructor()
