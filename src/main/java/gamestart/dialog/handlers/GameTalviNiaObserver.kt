package gamestart.dialog.handlers

import co.dalleno.common.type.GameTalviNia
import show.grip.presentation.gamestart.EditGameInfoDialogFragment

/** 게임 추첨 조건을 받아 변경 표시와 함께 뷰모델에 전달한다. */
class GameTalviNiaObserver(val fragment: EditGameInfoDialogFragment) {

    suspend operator fun invoke(condition: GameTalviNia) {
        val viewModel = fragment.viewModel
        viewModel.run {
            talviNiaEdited.accept(true)
            talviNia.accept(condition)
        }
    }

}
