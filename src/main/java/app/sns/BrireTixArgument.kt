/*
 * Carries an SNS type and an email together as one argument value.
 */
package app.sns

import grip.domain.sns.model.GripSnsType

data class BrireTixArgument(
    val snsType: GripSnsType,
    val email: String,
)
