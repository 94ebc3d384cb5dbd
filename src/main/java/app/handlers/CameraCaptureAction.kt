/*
 * Adapts one stored target and argument pair to three callback interfaces, and each override casts
 * the two values to the types it needs. call passes both stored values and both call arguments on
 * to ColorSelector.b. accept posts dialog arguments built from the incoming value and the stored
 * one. c treats target as the capture object and argument as the request: it checks the capture
 * stages, builds one capture config per stage, submits them all, chains the outcome to the
 * completer, and returns a fixed label.
 */
package app.handlers

import android.content.Context
import app.beltefen.marker.DortaDexDialogFragmentArgs
import show.grip.presentation.galnoto.GalnoToViewModel
import chat.support.CallbackAdapter
import chat.support.SubjectFactory
import colorspace.ToneCurve
import rx.functions.Action2
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.selector.ColorSelector
import task.FutureCancelTask
import java.util.Collections

/**
 * Neither field is checked when set. An instance must be built with the pair that its caller's
 * method expects, or the casts in that method throw ClassCastException.
 */
class CameraCaptureAction(val target: Any?, val argument: Any?) :
    Py.g_2<Any?>, Action2<Any?, Any?>, I1.b_2.c_2<Any?> {

    override fun call(t1: Any?, t2: Any?) {
        ColorSelector.b(
            target as Context?,
            argument as Function1<Any?, Unit>?,
            t1 as Channel?,
            t2 as Appearance?
        )
    }

    /**
     * GalnoToAction builds this with the clicked message's userId as argument, so t is the first
     * login user id it receives. Both values must be non-null Strings, because the casts here are
     * non-nullable.
     */
    override fun accept(t: Any?) {
        (target as GalnoToViewModel).dortaDexDialogArgs.postValue(
            DortaDexDialogFragmentArgs(t as String, argument as String)
        )
    }

    /**
     * A_3.e and F run before any validation, so they also run when a later check rejects the
     * bundle. The run block yields either a D.j_2.a_2 built from an IllegalArgumentException or
     * the submitted capture result. Either result is then handed to D.g_2.a with a z.K_2 built
     * from camera and completer.
     */
    override fun c(completer: I1.b_2.a_2<Any?>): Any {
        val camera = target as z.H_2
        val request = argument as z.H_2.g_2

        camera.A_3.e(ToneCurve(completer, 8), C.a_2.c())
        camera.F()

        z.U_2.a("ImageCapture", "issueTakePicture")
        val captureConfigs: MutableList<A.I_2> = ArrayList()

        val imageSavedResult: Kt.k_2<*> = run {
            val captureBundle: A.H_2
            val generalTag: String?
            if (camera.B_3 != null) {
                // Make sure we can process all of the captures we intend to make
                captureBundle = camera.z(z.y_2.a())
                val captureStages = (captureBundle as z.y_2.a_2).a
                if (captureStages == null) {
                    return@run D.j_2.a_2<Any?>(
                        IllegalArgumentException(
                            "ImageCapture has CaptureBundle with null capture stages"
                        )
                    )
                }
                // Several stages need camera.x. When x is null, only a bundle of zero or one stage
                // passes this check.
                if (camera.x == null && captureStages.size > 1) {
                    return@run D.j_2.a_2<Any?>(
                        IllegalArgumentException(
                            "No CaptureProcessor can be found to process the images captured for multiple CaptureStages."
                        )
                    )
                }
                // camera.w caps the stage count. With w = 2, a three-stage bundle is rejected here
                // and a two-stage bundle goes on.
                if (captureStages.size > camera.w) {
                    return@run D.j_2.a_2<Any?>(
                        IllegalArgumentException(
                            "ImageCapture has CaptureStages > Max CaptureStage size"
                        )
                    )
                }
                // The bundle is set on the reader first. Its executor and listener are then
                // written while holding reader.a, so any code that also locks reader.a sees the
                // two set as a pair.
                camera.B_3.j(captureBundle)
                val reader = camera.B_3
                val readerExecutor = C.a_2.a()
                val readerListener = CallbackAdapter(request, 7)
                synchronized(reader.a) {
                    reader.u = readerExecutor
                    reader.t = readerListener
                }
                // The reader's tag p is later put into each stage's config with the value 0.
                generalTag = camera.B_3.p
            } else {
                // Make sure we can process the callbacks we intend to make
                captureBundle = camera.z(z.y_2.a())
                val captureStages = (captureBundle as z.y_2.a_2).a
                if (captureStages == null) {
                    return@run D.j_2.a_2<Any?>(
                        IllegalArgumentException(
                            "ImageCapture has CaptureBundle with null capture stages"
                        )
                    )
                }
                // Without B_3 the limit is one stage, whatever x and w hold. A two-stage bundle
                // fails here.
                if (captureStages.size > 1) {
                    return@run D.j_2.a_2<Any?>(
                        IllegalArgumentException(
                            "ImageCapture have no CaptureProcess set with CaptureBundle size > 1."
                        )
                    )
                }
                generalTag = null
            }
            // Each config starts from camera.u's fields and camera.z_3.f, adds camera.E_3, and
            // only after that receives the stage's own b. The stage value is therefore passed
            // after the default one.
            for (stage in (captureBundle as z.y_2.a_2).a) {
                val builder = A.I_2.a_2()
                val defaultCaptureConfig = camera.u
                builder.c = defaultCaptureConfig.c
                builder.c(defaultCaptureConfig.b)
                builder.a(Collections.unmodifiableList(camera.z_3.f))
                builder.a.add(camera.E_3)

                // 256 is the JPEG image format
                if (camera.f.k() == 256) {
                    // request.a is written only when G.a_2.a.b finds no G.b_2 entry. request.b is
                    // written for every stage whenever the format check passes.
                    if (G.a_2.a.b(G.b_2::class.java) == null) {
                        builder.b.H(A.I_2.h, request.a)
                    }
                    builder.b.H(A.I_2.i, request.b)
                }
                builder.c(stage.a().b)
                // generalTag is null on the path without B_3, so only configs built on the reader
                // path are tagged.
                if (generalTag != null) {
                    builder.f.a.put(generalTag, 0)
                }
                builder.b(camera.D_3)
                captureConfigs.add(builder.d())
            }
            B.p_2.b()
            // All configs go out in one call with camera.o and camera.q once every stage is built.
            // A rejected bundle never gets here, because the run block has already returned.
            val captureConfig = camera.b().c(captureConfigs, camera.o, camera.q)
            D.g_2.h(captureConfig, D.f_2(SubjectFactory(8)), C.a_2.a())
        }

        D.g_2.a(imageSavedResult, z.K_2(camera, completer), camera.t)
        // The FutureCancelTask wrapper is attached through i only when the completer already holds
        // a future in c. If c is null, nothing is attached.
        val transformed2 = FutureCancelTask(imageSavedResult, 4)
        val executor = C.a_2.a()
        val oldTransformedFuture = completer.c
        if (oldTransformedFuture != null) {
            oldTransformedFuture.i(transformed2, executor)
        }
        // The returned label is the same on success and on failure.
        return "takePictureInternal"
    }
}
