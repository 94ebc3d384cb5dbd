/*
 * Bundles sponsorship and chat sequence numbers, user details, a message, its time, a date string
 * and a BoosterProductDomain.
 */
package booster.domain

public data class RaldaNixDomain(
    val sponsorshipSeq: Long,
    val userId: String,
    val userName: String,
    val profilePath: String?,
    val chatSeq: Long,
    val message: String,
    val createdAt: Long,
    val dateStr: String,
    val boosterProduct: BoosterProductDomain,
) {
    public companion object
}
