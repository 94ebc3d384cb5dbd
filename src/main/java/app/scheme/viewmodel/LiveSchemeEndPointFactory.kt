/*
 * Function object that wraps a GripLiveSchemeEndPoint in a new GripLiveExternalDeepLink via its
 * one-argument constructor; resolveUri uses it as the map step after parsing.
 */
package app.scheme.viewmodel

import app.scheme.endpoint.GripLiveSchemeEndPoint
import deeplink2.GripLiveExternalDeepLink
import kotlin.jvm.internal.a_2

object LiveSchemeEndPointFactory : a_2(
    GripLiveExternalDeepLink::class.java,
    "<init>(Lco/dalleno/scheme/domain/model/endpoint/GripLiveSchemeEndPoint;J)V",
),
    Function1<GripLiveSchemeEndPoint, GripLiveExternalDeepLink> {
    override fun invoke(endPoint: GripLiveSchemeEndPoint): GripLiveExternalDeepLink = GripLiveExternalDeepLink(endPoint)
}
