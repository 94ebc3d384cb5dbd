/*
 * Holds one ProfileByTagUseCase, exposed as getUserId, with no other logic.
 */
package applink.parse

import app.usecase.ProfileByTagUseCase

class UserIdProviderHolder(val getUserId: ProfileByTagUseCase)
