/*
 * Holds an audio-settings Repository together with a DeviceInfo, both read-only.
 */
package app.factory.holder

import app.device.DeviceInfo
import app.settings.audio.Repository

class RepoDeviceHolderB(val repository: Repository, val device: DeviceInfo)
