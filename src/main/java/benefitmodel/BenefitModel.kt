package benefitmodel

/** The recommend-benefit picker's options and the selected one (0 = the empty first item). */
data class BenefitModel(
    val selectedIndex: Int,
    val options: List<String>,
)
