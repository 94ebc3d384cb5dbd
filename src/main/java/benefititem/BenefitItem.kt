package benefititem

/** One option of the recommend-benefit picker. */
data class BenefitItem(
    val id: Int,
    val text: String,
    val selected: Boolean,
)
