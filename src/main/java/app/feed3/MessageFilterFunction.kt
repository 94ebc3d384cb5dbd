/*
 * Kind 0 maps an Optional through owner.entryFilter; any other kind keeps a message that has no
 * showLessThan version or whose showLessThan compares above the app's current version.
 */
package app.feed3

import java.util.Optional
import show.grip.data.firestore.entity.MessageFirestoreEntity
import app.convert.OptionalMapper
import app.convert.Version

class MessageFilterFunction(private val owner: AppSettings, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(po: Any?): Any? = when (kind) {
        0 -> OptionalMapper.of(owner.entryFilter).map(po as Optional<*>)
        else -> {
            val message = po as MessageFirestoreEntity
            val showLessThan = message.showLessThan
            showLessThan == null || Version(showLessThan)
                .compareTo(Version(owner.appVersion.get())) > 0
        }
    }
}
