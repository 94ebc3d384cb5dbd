package converter

import javax.inject.Inject

/**
 * The log-parameter converter handed to the Firebase logger. No caller reads a member of it; the
 * logger builds its parameter bundles itself.
 */
class ParameterConverter @Inject constructor()
