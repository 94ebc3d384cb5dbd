/*
 * Constructor-injected holder of a private TermsApi reference, with no body.
 */
package app.usecase

import app.data.TermsApi
import javax.inject.Inject

class UserDependencies
@Inject
constructor(
    private val userRepository: TermsApi
)
