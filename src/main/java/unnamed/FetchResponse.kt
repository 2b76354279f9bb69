package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request

/** The app's version and build, as the X-Rectoly-Client header names them. */
interface ClientInfo {
    val version: String
    val build: String
}

/** A reply's status and body bytes. */
class FetchedResponse(
    val status: Int,
    val body: ByteArray,
)

/** A blocking GET of url with the given headers. Network errors throw IOException. */
fun fetchResponse(
    url: String,
    client: OkHttpClient,
    headers: Map<String, String>,
): FetchedResponse {
    val request = Request.Builder().url(url).apply {
        for ((name, value) in headers) addHeader(name, value)
    }.get().build()
    return client.newCall(request).execute().use { response ->
        FetchedResponse(response.code, response.body?.bytes() ?: ByteArray(0))
    }
}
