/*
 * Exposes the "latestNotice" String entry of the private "gripLiveStreamerPref" preferences file,
 * along with a scheduler value.
 */
package app.notice

import Jy.z_2
import Uq.e_2
import Uq.i_2
import android.content.Context

class LatestNoticeStore(context: Context) {

    private val rxSharedPrefs = i_2.a(
        context.getSharedPreferences(
            "gripLiveStreamerPref",
            Context.MODE_PRIVATE
        )
    )
    val latestNoticePref: e_2<String> = rxSharedPrefs.e("latestNotice")
    val scheduler: z_2 = kz.a_2.c

}
