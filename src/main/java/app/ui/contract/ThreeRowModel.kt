package app.ui.contract

import androidx.lifecycle.LiveData

/**
 * Contract for four label rows (title, description, thumbnail, subtitle) with their visibility
 * and the three separators between them. Kotlin properties, so that its implementer
 * (TorvaDexViewModel.UiStreams) overrides them as vals.
 */
interface ThreeRowModel {
    val titleVisibility: LiveData<Boolean>
    val descriptionVisibility: LiveData<Boolean>
    val thumbnailVisibility: LiveData<Boolean>
    val subtitleVisibility: LiveData<Boolean>
    val headerVisibility: LiveData<Boolean>
    val zippedStream: LiveData<Boolean>
    val combinedStream: LiveData<Boolean>
    val titleStream: LiveData<CharSequence>
    val descriptionStream: LiveData<CharSequence>
    val thumbnailStream: LiveData<CharSequence>
    val subtitleStream: LiveData<CharSequence>
}
