package sound

/** One bundled notification sound (NotificationSoundWorker): its raw resource, the name it is stored under, whether storage already has it. */
data class SoundEntry(
    val resource: Int,
    val displayName: String,
    val isExist: Boolean,
)
