// Stands in for Play services basement/base internals under obfuscated names: the service broker's
// callbacks and request, the lifecycle callback and its store, ApiKey, Feature, the toString helper,
// and ConnectionResult. Only the members the project calls.
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

/** IGmsCallbacks: a binder the broker answers on. */
interface k03 : IBinder

/** GetServiceRequest. */
class wj0

/** GetServiceRequest's parcel writer. */
object e2 {
    /** The stand-in request has no fields, so nothing is written after the presence flag. */
    @JvmStatic
    fun a(request: wj0, out: Parcel, flags: Int) {
    }
}

/** ConnectionResult, as handed to a client callback. */
class ClientCallback

/**
 * LifecycleCallback: b = onCreate(saved state), d = onStart/onResume, c = onStop, a = onActivityResult,
 * e = onSaveInstanceState; g = started.
 */
abstract class dy2 {
    @JvmField var g: Boolean = false

    abstract fun b(savedState: Bundle?)

    abstract fun d()

    abstract fun c()

    open fun a(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun e(outState: Bundle) {
    }
}

/** The callbacks of a lifecycle fragment, by name. */
class yy2(capacity: Int) {
    @JvmField val a: MutableMap<String, dy2> = LinkedHashMap(capacity)
}

/** ApiKey. */
class gc

/** Feature. */
class yd0

/** A toString helper: "Name{key=value, ...}". */
class au0(target: Any) {
    private val text = StringBuilder(target.javaClass.simpleName).append('{')
    private var first = true

    fun h(name: String, value: Any?): au0 {
        if (!first) text.append(", ")
        first = false
        text.append(name).append('=').append(value)
        return this
    }

    override fun toString(): String = "$text}"
}
