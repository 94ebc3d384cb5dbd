package app.state

import device.DeviceInfo

/**
 * The SNS authorization step: the repository that asks the server, and the device whose
 * identifier goes with the request.
 */
class AuthorizeSnsHolder(
    val repository: AuthorizeRepository,
    val device: DeviceInfo,
)
