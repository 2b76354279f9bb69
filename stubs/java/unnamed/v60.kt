// Stands in for a merged helper class: f makes kotlinx.serialization.json's JsonDecodingException, g is
// PrimitiveSerialDescriptor (STRING). Its Compose and Ktor members belong to those stand-ins; h is an
// icon cache the compiled code fills on first use.
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object v60 {
    @JvmField var h: ds0? = null

    /** The message of kotlinx's JsonDecodingException; offset -1 is no position. */
    @JvmStatic
    fun f(offset: Int, input: String, message: String): RuntimeException =
        DecodingException((if (offset >= 0) "Unexpected JSON token at offset $offset: " else "") + message + "\nJSON input: " + input)

    @JvmStatic
    fun g(serialName: String): oq1 = oq1(PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING))

    /** The saved call's check: a declared Content-Length must match the bytes read (a HEAD answer has no body). */
    @JvmStatic
    fun s(contentLength: Long?, bodySize: Long, method: RequestMethod) {
        if (contentLength != null && method.a != "HEAD" && contentLength != bodySize) {
            throw IllegalStateException("Content-Length $contentLength differs from the $bodySize bytes read")
        }
    }
}
