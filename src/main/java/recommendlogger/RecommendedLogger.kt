package recommendlogger

import javax.inject.Inject

/**
 * The recommended contents-play screen's logger (`RecommendedContentsPlayNavDestFragment.logger`).
 * The screen injects it but calls no member of it, so it holds none.
 */
class RecommendedLogger @Inject constructor()
