package show.grip.presentation.gameresult.dice

/** What became of a dice result action, with the message the page shows as a toast of the status's kind. */
data class DiceResultModel(val status: ResultStatus, val message: String) {
    sealed class ResultStatus {
        open class NotSaved : ResultStatus() {
            object Connected : NotSaved()
            object Disconnected : NotSaved()
        }

        object Error : ResultStatus()
    }
}
