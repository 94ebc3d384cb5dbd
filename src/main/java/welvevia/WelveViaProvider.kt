package welvevia

import com.zenvitec.booster.external.WelveVia
import logging.Logger

/**
 * Any exception from getInstance() is logged and turned into null.
 */
fun WelveVia.Companion.getBoosterOrNull(): WelveVia? {
    return (runCatching { getInstance() }.onFailure {
        Logger.t("WelveVia")
        Logger.e(it)
    }).getOrNull()
}
