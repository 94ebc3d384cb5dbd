/*
 * Bundles a contact email with the user's account, personal, software and device details.
 */
package app.model7

import app.hardware.DeviceIdentifier
import app.software.SoftwareInfo

data class CustomerServiceEmailInfo(
    val email: String,
    val authUser: AuthUser,
    val personalInfo: PersonalInfo,
    val softwareInfo: SoftwareInfo,
    val hardwareInfo: DeviceIdentifier
)
