package live.viewmodel2

import app.model7.LiveSysInfo
import java.util.Optional

/** Builds the status text from the system info message and the two download speeds. */
internal class DownloadSpeedFormatter : (Optional<LiveSysInfo>, Float, Number) -> String {
    override fun invoke(message: Optional<LiveSysInfo>, real: Float, aver: Number): String {
        // An empty Optional or a null message leaves an empty prefix, and newlines are joined with
        // " / " so the text stays on one line.
        val msg = message.orElse(null)?.message.orEmpty().replace("\n", " / ")
        val real2 = "%.2f".format(real)  // 실시간 다운로드 속도
        // The average may come as any Number, so it is turned into a Float first.
        val aver2 = "%.2f".format(aver.toFloat())  // 평균 다운로드 속도
        return "$msg \n[시청] 실시간 다운속도 ${real2}MB/s, 평균 다운속도 ${aver2}MB/s"
    }
}
