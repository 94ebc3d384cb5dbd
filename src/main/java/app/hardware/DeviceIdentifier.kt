package app.hardware

/** The hardware side of the device as support mails report it: its id and model name. */
data class DeviceIdentifier(
    val deviceId: String,
    val model: String,
)
