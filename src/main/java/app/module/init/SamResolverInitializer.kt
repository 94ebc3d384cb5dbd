/*
 * Runs storageManager.e() once, as a side effect of construction.
 */
package app.module.init

import KA.o_2

class SamResolverInitializer(storageManager: o_2) {

    init {
        storageManager.e()
    }
}
