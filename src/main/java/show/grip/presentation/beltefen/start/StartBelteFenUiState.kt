package show.grip.presentation.beltefen.start

/**
 * The start screen's states: the recommended keyword, the recommended info, and the bare sign that
 * info is present.
 */
sealed class StartBelteFenUiState {
    data class First(val keyword: Any) : StartBelteFenUiState()
    data class Second(val info: Any) : StartBelteFenUiState()
    object Third : StartBelteFenUiState()
}

/**
 * Maps a value that its relay types as nullable. Relays refuse null, so [value] is never null here;
 * a null would fail the stream as RxJava fails a null map result.
 */
fun <T : Any, R : Any> mapNullable(value: T?, transform: (T) -> R): R = transform(value!!)
