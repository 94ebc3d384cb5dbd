// Stand-in for the booster SDK's endpoint library, which no registry serves (see README).
package com.zenvitec.lib.endpoint

/** The servers that the booster SDK talks to. */
enum class ServerDomain {
    BOOSTER_API,
}
