package app.marker

import android.os.Bundle

data class OpenUrlAction(val url: String) :
    T3.x_2 {
    /**
     * Navigation action id that this action targets.
     */
    override fun b(): Int {
        return R.id.openUrlAction
    }

    /**
     * The url goes under the key "url", which the destination must read with that same key.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    override fun toString(): String {
        return "OpenUrlAction(url=$url)"
    }
}
