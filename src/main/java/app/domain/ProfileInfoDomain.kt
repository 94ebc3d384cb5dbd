/*
 * Groups profile header entries with extra sections. Only the store introduction section is
 * required, and the other sections may be null.
 */
package app.domain

data class ProfileInfoDomain(
    val list: List<ProfileInfoHeaderDomain>,
    val gripperProfileModel: GripperModelDomain?,
    val gripperProfileFAQ: GripperFaqDomain?,
    val gripperProfileStoreIntroduction: GripperStoreIntroductionDomain,
    val gripperProfileCS: GripperCsDomain?,
) {
    companion object
}
