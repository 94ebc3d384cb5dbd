package responselog

import com.google.gson.Gson

/**
 * Holds the Gson that RequestResponseLogger uses to turn the parsed error answer into JSON text.
 */
class ResponseLogCreator {
    val gson: Gson = Gson()
}
