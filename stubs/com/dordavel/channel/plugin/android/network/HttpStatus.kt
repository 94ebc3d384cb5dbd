// Stand-in for the Channel Talk chat SDK's HTTP statuses (no registry serves the SDK): those the
// bundled plugin sources and the in-memory chat server (global.Api) name.
package com.dordavel.channel.plugin.android.network

enum class HttpStatus(val code: Int) {
    UNAUTHORIZED(401),
    NOT_FOUND(404),
    UNPROCESSABLE_ENTITY(422),
}
