package welvevia

import com.zenvitec.booster.external.WelveVia
import timber.log.Timber

/**
 * Any exception from getInstance() is logged and turned into null.
 */
fun WelveVia.Companion.getBoosterOrNull(): WelveVia? {
    return (runCatching { getInstance() }.onFailure {
        Timber.tag("WelveVia")
        Timber.e(it)
    }).getOrNull()
}
