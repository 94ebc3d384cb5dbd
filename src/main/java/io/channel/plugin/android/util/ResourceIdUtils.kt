/*
 * Reads resource references from a view's XML attributes and classifies each as a color or
 * drawable id. The single and list variants both funnel into the vararg method, which obtains a
 * TypedArray, maps each attribute to its resolved id, recycles the array and wraps the map in
 * ResourceIds.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.model.resource.ResourceIds

internal object ResourceIdUtils {

    private const val DEFAULT_RESOURCE_ID = -1

    @JvmStatic
    fun getResourceId(
        context: Context,
        attributeSet: AttributeSet,
        attributeId: Int
    ): ResourceId? {
        return getResourceIds(context, attributeSet, listOf(attributeId))[attributeId]
    }

    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        attributeIds: List<Int>
    ): ResourceIds {
        return getResourceIds(context, attributeSet, *attributeIds.toIntArray())
    }

    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        vararg attributeIds: Int
    ): ResourceIds {
        val typedArray = context.obtainStyledAttributes(attributeSet, attributeIds)
        val resources = context.resources

        // TypedArray indexes follow the order of attributeIds; unset attributes give null and are
        // dropped, so the map holds only attributes that were found.
        val resourceIds = attributeIds.asSequence().mapIndexedNotNull { index, attributeId ->
            getResourceId(typedArray, resources, index)?.let { attributeId to it }
        }.toMap()

        // Recycled only after toMap has consumed the lazy sequence, since the mapping reads from
        // typedArray.
        typedArray.recycle()

        return ResourceIds(resourceIds)
    }

    private fun getResourceId(
        typedArray: TypedArray,
        resources: Resources,
        index: Int
    ): ResourceId? {
        val resourceId = typedArray.getResourceId(index, DEFAULT_RESOURCE_ID)

        if (resourceId == DEFAULT_RESOURCE_ID) {
            return null
        }

        return when {
            isColorResId(resourceId, resources) -> ColorResourceId(resourceId)
            else -> DrawableResourceId(resourceId)
        }
    }

    /**
     * Resolves references fully, and any value typed as a color int counts as a color; everything
     * else becomes a DrawableResourceId.
     */
    private fun isColorResId(resourceId: Int, resources: Resources): Boolean {
        val outValue = TypedValue()
        resources.getValue(resourceId, outValue, true)
        return outValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
    }
}
