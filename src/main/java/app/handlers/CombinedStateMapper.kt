/*
 * Combines seven RxJava source values into one LiveLogFunction.LiveLogParam: each generic argument
 * is cast by position to its concrete type, the optional attached media is reduced to a Video or
 * Image marker, and the battery monitor supplies the charging flag at the moment of combination.
 */
package app.handlers

import app.convert.getOrNull
import app.galnoto.log.LogEntry
import app.galnoto.model.AttachedMedia
import app.usecase.LiveLogFunction
import io.reactivex.functions.Function7
import show.grip.presentation.galnoto.GalnoToViewModel
import java.util.Optional

class CombinedStateMapper<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, R : Any>(
    val viewModel: GalnoToViewModel,
) : Function7<T1, T2, T3, T4, T5, T6, T7, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5,
        t6: T6,
        t7: T7,
    ): R {
        // Positions are fixed (t1 String, t2 Camera, t3 Filter2, t4 PrompterMode, t5 Bitrate, t6
        // Frame, t7 Optional), and a mismatch throws ClassCastException here.
        val optional = t7 as Optional<*>
        val frame = t6 as LogEntry.Frame
        val bitrate = t5 as LogEntry.Bitrate
        val prompterMode = t4 as LogEntry.PrompterMode
        val filter = t3 as LogEntry.Filter2
        val camera = t2 as LogEntry.Camera
        val name = t1 as String
        // A null from getOrNull leaves media null; otherwise isVideo true gives Video and false
        // gives Image.
        val media: LogEntry.AttachedMedia? = (optional.getOrNull() as AttachedMedia?)?.let {
            if (it.isVideo) LogEntry.AttachedMedia.Video
            else LogEntry.AttachedMedia.Image
        }
        return LiveLogFunction.LiveLogParam(
            name,
            camera,
            filter,
            prompterMode,
            bitrate,
            frame,
            media,
            viewModel.batteryMonitor.isCharging(),
        ) as R
    }
}
