package splash

data class SplashDomain(
    val sequence: Int,
    val imageUrl: String,
    val isSlideAnimationRequired: Boolean,
    val activatedTimestamp: Long,
    val deactivatedTimestamp: Long
) {
    /**
     * Empty companion object, so extension functions can be declared on it.
     */
    companion object

}
