/*
 * Property reference for the endPoint getter of GripShowExternalDeepLink; get casts its receiver,
 * so any other receiver type throws ClassCastException.
 */
package app.scheme.viewmodel

import deeplink2.GripShowExternalDeepLink
import kotlin.jvm.internal.PropertyReference1Impl

private object ShowEndPointProperty : PropertyReference1Impl(
    GripShowExternalDeepLink::class.java,
    "endPoint",
    "getEndPoint()Lco/dalleno/scheme/domain/model/endpoint/GripShowSchemeEndPoint;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as GripShowExternalDeepLink).endPoint
}
