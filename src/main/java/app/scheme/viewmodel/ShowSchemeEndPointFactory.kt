/*
 * Function object that wraps a GripShowSchemeEndPoint in a new GripShowExternalDeepLink by calling
 * that class's one-argument constructor for each end point passed in.
 */
package app.scheme.viewmodel

import app.scheme.endpoint.GripShowSchemeEndPoint
import deeplink2.GripShowExternalDeepLink
import kotlin.jvm.internal.a_2

private object ShowSchemeEndPointFactory : a_2(
    GripShowExternalDeepLink::class.java,
    "<init>(Lco/dalleno/scheme/domain/model/endpoint/GripShowSchemeEndPoint;J)V",
),
    Function1<GripShowSchemeEndPoint, GripShowExternalDeepLink> {
    override fun invoke(endPoint: GripShowSchemeEndPoint): GripShowExternalDeepLink = GripShowExternalDeepLink(endPoint)
}
