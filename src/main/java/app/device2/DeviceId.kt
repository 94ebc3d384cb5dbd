/*
 * Wraps a device id string; toString labels it as LiveData.
 */
package app.device2

data class DeviceId(val deviceId: String) {
  override fun toString(): String = "LiveData(deviceId=$deviceId)"
}
