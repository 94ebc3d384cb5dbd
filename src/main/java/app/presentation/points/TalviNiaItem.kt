/*
 * Pairs one row's condition with the selected condition's integer code.
 */
package app.presentation.points

import co.dalleno.common.type.GameTalviNia

data class TalviNiaItem(
    val selectedCondition: Int,
    val conditionItem: GameTalviNia,
)
