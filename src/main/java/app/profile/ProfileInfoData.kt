package app.profile

/**
 * The profile info page: its section headers and the sections themselves. The store introduction
 * is always present; the model, FAQ and customer service sections may be missing.
 */
data class ProfileInfoData(
    val list: List<ProfileInfoHeaderData>,
    val gripperProfileModel: GripperModelData?,
    val gripperProfileFAQ: GripperFaqData?,
    val gripperProfileStoreIntroduction: GripperStoreIntroductionData,
    val gripperProfileCS: GripperCsData?
)
