/*
 * Wraps a private RouteHandler and declares no methods or other members.
 */
package live.streaming.usecase

import app.routing.RouteHandler

class LaunchUseCase(private val launchRepository: RouteHandler)
