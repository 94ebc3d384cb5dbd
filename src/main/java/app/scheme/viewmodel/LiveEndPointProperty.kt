/*
 * Property reference for the endPoint getter of GripLiveExternalDeepLink; get casts its receiver,
 * so any other receiver type throws ClassCastException.
 */
package app.scheme.viewmodel

import deeplink2.GripLiveExternalDeepLink
import kotlin.jvm.internal.PropertyReference1Impl

private object LiveEndPointProperty : PropertyReference1Impl(
    GripLiveExternalDeepLink::class.java,
    "endPoint",
    "getEndPoint()Lco/dalleno/scheme/domain/model/endpoint/GripLiveSchemeEndPoint;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as GripLiveExternalDeepLink).endPoint
}
