/*
 * Bundles an auto-play flag and a label into a Pair for combine.
 */
package guest.settings.coroutines

class PairingCoroutine {

    fun pair(
        autoPlayEnabled: Boolean,
        label: String
    ): Pair<Boolean, String> = Pair(autoPlayEnabled, label)
}
