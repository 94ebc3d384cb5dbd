package responselog

import com.google.gson.Gson

/**
 * Writes the parsed error answer into the request log; its Gson turns the answer into JSON text.
 */
class ResponseLogCreator {
    val gson: Gson = Gson()
}
