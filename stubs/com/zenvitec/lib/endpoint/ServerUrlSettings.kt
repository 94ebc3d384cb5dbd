// Stand-in for the booster SDK's endpoint library, which no registry serves (see README).
package com.zenvitec.lib.endpoint

/**
 * Resolves a server's URL. The server is a setting: the system property
 * `zenvitec.server.<domain>` (for example `zenvitec.server.booster_api`), else this machine.
 */
object ServerUrlSettings {
    class ServerUrl(val url: String)

    fun get(domain: ServerDomain, path: String): ServerUrl {
        val base = System.getProperty("zenvitec.server." + domain.name.lowercase(), "http://localhost:8080")
        return ServerUrl(base.trimEnd('/') + "/" + path.trimStart('/'))
    }
}
