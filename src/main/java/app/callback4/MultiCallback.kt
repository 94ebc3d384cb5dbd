/*
 * Dispatches callbacks from several interfaces to target, whose type depends on the method and on
 * kind. Two methods carry real logic. a forwards a value to a provider while holding its lock. b
 * parses a model file of shaped float arrays, then builds or fetches one rule file for each entry
 * in the target list, and returns early without touching any entry if the model cannot be read.
 */
package app.callback4

import com.dordavel.channel.plugin.android.manager.ChatVideoManager
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText
import com.annimon.stream.function.Function
import rx.functions.Action1
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import org.json.JSONObject
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import tracking.ScreenTracker

class MultiCallback(
    private val target: Any?,
    private val kind: Int,
) : Function<Any?, Any?>, Py.g_2<Any?>, Action1<Any?>, er.h_2.a_2, pu.b_2 {

    /**
     * Every kind needs a ChatVideoManager target and a String value.
     */
    override fun apply(value1: Any?): Any? =
        when (kind) {
            else -> {
                ChatVideoManager.b(target as ChatVideoManager, value1 as String)
            }
        }

    /**
     * Kind 0 shows the primary view on a MyShoppingViewModel; any other kind needs a ScreenTracker
     * target and ignores value.
     */
    override fun accept(value: Any?) =
        when (kind) {
            0 -> {
                (target as MyShoppingViewModel).navigator.showPrimary()
            }
            else -> {
                (target as ScreenTracker).track()
            }
        }

    /**
     * Kind 3 passes a Language to a WatchedEditText; other kinds hand the raw value to
     * ChatsScreenPresenter.
     */
    override fun call(value1: Any?) =
        when (kind) {
            3 -> {
                WatchedEditText.a(target as WatchedEditText, value1 as Language)
            }
            else -> {
                ChatsScreenPresenter.a(target as ChatsScreenPresenter, value1)
            }
        }

    override fun a(value: pu.a_2?) {
        val provider = target as mu.a_2
        // Holding the provider's lock makes the check of b, the append to c and the forward atomic
        // toward other callers that lock the same provider.
        synchronized(provider) {
            // The value is also kept in c only when b is a pu.c_2; in every case it is then passed
            // to b.a.
            if (provider.b is pu.c_2) {
                provider.c.add(value)
            }
            provider.b.a(value)
        }
    }

    /**
     * target must be a list of fr.f_2.b_2. The cast is unchecked, so a wrong element type fails
     * only when an entry is used.
     */
    override fun b(file: File) {
        val slaves = target as List<fr.f_2.b_2>

        // File layout: little-endian header length, JSON table of tensor shapes, then the float data in key order.
        fun loadProtoBuffer(file: File): fr.b_2? = try {
            val srcFile = FileInputStream(file)
            // The buffer is sized from available, which is taken as the whole file length.
            val size = srcFile.available()
            val buffer = DataInputStream(srcFile).run {
                ByteArray(size).also { buf ->
                    readFully(buf)
                    close()
                }
            }
            // Fewer than 4 bytes cannot hold the header length.
            if (size < 4) return null

            val bufReader = ByteBuffer.wrap(buffer, 0, 4).apply {
                order(ByteOrder.LITTLE_ENDIAN)
            }
            // infoSize is the offset where the float data begins. A header value of 20 puts the
            // JSON at bytes 4 to 23 and the first float at byte 24.
            val infoSize = bufReader.int + 4

            if (size < infoSize) return null

            fun getFieldInfoMap(): HashMap<String, fr.a_2>? {
                val infoObj = JSONObject(String(buffer, 4, infoSize - 4, Charsets.b))
                // Names are copied into an array and sorted, so float blocks are read in ascending
                // key order. An empty object gives no names and an empty map.
                val infoNames = infoObj.names().run {
                    Array(length()) { "" }.also { names ->
                        (length() - 1).also { finish ->
                            repeat(finish + 1) { names[it] = getString(it) }
                        }
                        if (infoObj.names().length() > 1) {
                            Arrays.sort(names)
                        }
                    }
                }
                val fieldInfoMap = HashMap<String, fr.a_2>()
                var startIndex = infoSize
                infoNames.forEach {
                    if (it == null) return@forEach
                    val pts = infoObj.getJSONArray(it)
                    val len = IntArray(pts.length())
                    len.indices.forEach { i -> len[i] = pts.getInt(i) }

                    // The product of a shape's dimensions is its float count. Shape [2, 3] gives 6
                    // floats, which take 24 bytes; an empty shape gives 1.
                    val count = len.fold(1) { acc, i -> acc * i }
                    val finish = startIndex + count * 4

                    // A block that runs past the end of the file rejects the whole file.
                    if (finish > size) return null
                    val floatBuf = ByteBuffer.wrap(buffer, startIndex, finish - startIndex).apply {
                        order(ByteOrder.LITTLE_ENDIAN)
                    }
                    val dest = fr.a_2(len)
                    // The float view keeps the little-endian order set on floatBuf, and count
                    // floats are copied into dest.c.
                    floatBuf.asFloatBuffer().get(dest.c, 0, count)
                    fieldInfoMap[it] = dest
                    // Blocks sit back to back, so the next key starts where this one ended.
                    startIndex = finish
                }
                return fieldInfoMap
            }

            getFieldInfoMap()?.run {
                HashMap<String, fr.a_2>().apply {

                    // Keys listed in the model's mapping are renamed; a mapping to null rejects the file.
                    this@run.forEach {
                        put(
                            fr.b_2.m.containsKey(it.key).run {
                                if (this) fr.b_2.m[it.key]
                                    ?: return null else it.key
                            }, it.value
                        )
                    }
                }.run {
                    fr.b_2(this)
                }
            }
        } catch (t: Exception) {
            // Any exception, such as malformed JSON or a negative header length, becomes null, and
            // b then returns without processing any entry.
            null
        }

        // From here on every entry shares the same parsed protoBuffer.
        val protoBuffer = loadProtoBuffer(file) ?: return
        slaves.forEach { ruleVO ->
            val ruleFileName = "${ruleVO.a}_${ruleVO.d}_rule"
            val ruleVo = fr.g_2(ruleVO, protoBuffer)
            val ruleFile = File(LA.o0_2.b(), ruleFileName)
            val buildOutputUrl = ruleVO.c
            // The URL is used only when the rule file does not exist yet. Otherwise, or when there
            // is no URL, ruleVo.b is called with the local file.
            if (buildOutputUrl != null && !ruleFile.exists()) {
                er.h_2(buildOutputUrl, ruleFile, ruleVo).execute()
            } else {
                ruleVo.b(ruleFile)
            }
        }
    }
}
