package app.ui.contract

import androidx.lifecycle.MutableLiveData

/**
 * Winner slots of a draw result, each observed separately: whether the slots show at all, the
 * one-winner slot, the two- and three-winner layout, and each slot's name and avatar.
 */
interface VisibilityState2 {
    val isVisible: MutableLiveData<Boolean>
    val isSinglePlayer: MutableLiveData<Boolean>
    val firstName: MutableLiveData<String>
    val firstNameAvatar: MutableLiveData<String>
    val isMultiplePlayers: MutableLiveData<Boolean>
    val isTwoPlayers: MutableLiveData<Boolean>
    val secondName: MutableLiveData<String>
    val secondNameAvatar: MutableLiveData<String>
    val isThreePlayers: MutableLiveData<Boolean>
    val thirdName: MutableLiveData<String>
    val thirdNameAvatar: MutableLiveData<String>
    val isFill: MutableLiveData<Boolean>
    val fourthName: MutableLiveData<String>
    val fourthNameAvatar: MutableLiveData<String>
}
