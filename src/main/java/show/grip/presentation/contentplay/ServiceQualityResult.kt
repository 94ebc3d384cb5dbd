package show.grip.presentation.contentplay

/** The fragment-result key under which the service quality dialog reports a tap on its content. */
const val CONTENTS_PLAY_SERVICE_QUALITY_CHECK_FRAGMENT_RESULT_KEY = "CONTENTS_PLAY_SERVICE_QUALITY_CHECK_FRAGMENT_RESULT_KEY"
