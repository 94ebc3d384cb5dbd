package web

import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs

/** A request to open a web page of the app: its page arguments and its destination. */
data class WebEvent(val args: WebFragmentArgs, val destination: WebDestinationType)
