/*
 * Exposes three constructor-supplied managers as public properties and adds no behavior of its
 * own, so callers reach each manager directly.
 */
package device.info

import devicelocale.ConfigInfoManager
import hardwareinfo.HardwareInfoManager
import softwareinfo.SoftwareInfoManager

class DeviceInfoProvider(
    val configInfoManager: ConfigInfoManager,
    val softwareInfoManager: SoftwareInfoManager,
    val hardwareInfoManager: HardwareInfoManager,
) {
}
