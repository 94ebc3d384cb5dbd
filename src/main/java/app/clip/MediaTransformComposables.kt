/*
 * Holds three fixed button labels for a media screen: one for picking media, one for converting
 * and one for uploading. Each label is a singleton lambda that passes its Korean text to D3_2.b.
 * Each lambda is wrapped once by E0.b_2 with its own number key, and the result is exposed as a
 * @JvmField field for other code to read.
 */
package app.clip

import Y.c0_2
import o0.D3_2
import androidx.compose.runtime.Composer

object MediaTransformComposables {
    /**
     * Built once when the object initializes, and each of the three fields passes a different
     * number key to E0.b_2.
     */
    @JvmField
    val selectMediaButtonContent = E0.b_2(2116692707, SelectMediaButtonContent, false)

    object SelectMediaButtonContent : (c0_2, Composer, Int) -> Unit {
        override fun invoke(scope: c0_2, composer: Composer, changed: Int) {
            // skip when nothing changed and the composer allows skipping
            if ((changed and 0x11) == 16 && composer.i()) {
                composer.D()
            } else {
                // All three labels use the same resource lookup and the same argument list apart
                // from the text, so any style change has to be made in each of them.
                D3_2.b(
                    "미디어 선택", null, l1.b_2.a(2131100443, composer), 0L, null, u1.n_2.h, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034,
                )
            }
        }
    }

    @JvmField
    val convertButtonContent = E0.b_2(1285962952, ConvertButtonContent, false)

    object ConvertButtonContent : (c0_2, Composer, Int) -> Unit {
        override fun invoke(scope: c0_2, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.i()) {
                composer.D()
            } else {
                D3_2.b(
                    "변환", null, l1.b_2.a(2131100443, composer), 0L, null, u1.n_2.h, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034,
                )
            }
        }
    }

    @JvmField
    val uploadButtonContent = E0.b_2(21502434, UploadButtonContent, false)

    object UploadButtonContent : (c0_2, Composer, Int) -> Unit {
        override fun invoke(scope: c0_2, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.i()) {
                composer.D()
            } else {
                D3_2.b(
                    "쇼츠로 업로드", null, l1.b_2.a(2131100443, composer), 0L, null, u1.n_2.h, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034,
                )
            }
        }
    }
}
