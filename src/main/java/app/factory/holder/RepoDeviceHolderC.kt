package app.factory.holder

import app.device.DeviceInfo
import app.repository.Repository

/**
 * Plain holder pairing a repository with device info.
 */
class RepoDeviceHolderC(val repository: Repository, val device: DeviceInfo)
