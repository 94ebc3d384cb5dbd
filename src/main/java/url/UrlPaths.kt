package url

/** This URL with [path] appended after one slash, e.g. `"https://a.b/".appendPath("/dashboard")` = `"https://a.b/dashboard"`. */
fun String.appendPath(path: String): String = trimEnd('/') + "/" + path.trimStart('/')
