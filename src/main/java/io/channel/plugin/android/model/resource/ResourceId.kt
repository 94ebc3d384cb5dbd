/*
 * Tags an integer Android resource id as either a colour or a drawable so callers can tell them
 * apart by type.
 */
package io.channel.plugin.android.model.resource

sealed class ResourceId(val resId: Int)

class ColorResourceId(resId: Int) : ResourceId(resId)

class DrawableResourceId(resId: Int) : ResourceId(resId)
