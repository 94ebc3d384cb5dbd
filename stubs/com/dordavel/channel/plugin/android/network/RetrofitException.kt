// Stand-in for the Channel Talk chat SDK's request failure (no registry serves the SDK): the HTTP
// status when the chat server answered with one, null when no answer came.
package com.dordavel.channel.plugin.android.network

class RetrofitException(val httpStatus: HttpStatus?, message: String) : Exception(message)
