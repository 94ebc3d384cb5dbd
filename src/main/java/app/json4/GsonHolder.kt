/*
 * Holds one Gson instance with default settings, created with the holder.
 */
package app.json4

import com.google.gson.Gson

public class GsonHolder {
    public val gson: Gson = Gson()
}
