package co.dalleno.rtmp.rtplibraryV2.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * Stand-in for the streaming library's OpenGL camera view (the surface the camera preview and its
 * filters are drawn on). No GL renderer is here: it is a plain surface view.
 */
class OpenGlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs)
