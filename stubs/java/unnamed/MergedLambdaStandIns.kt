// Stands in for the library types that ChangeHandler's and DispatchFunction's library kinds name
// (Compose node, semantics and focus internals, Ktor client config pieces). Only the members those
// kinds call. The app never runs these kinds: members whose library behaviour is not known here are
// abstract, and bodies the stand-in host never runs say so.
package unnamed

import kotlinx.coroutines.CoroutineScope

// ChangeHandler kind 4: a LayoutNode that was deactivated (T) must not be applied.
abstract class x11 : zt {
    @JvmField var T: Boolean = false
}

/** Compose's error helpers: b throws IllegalStateException. */
object st0 {
    @JvmStatic fun b(message: String): Nothing = throw IllegalStateException(message)
}

// ChangeHandler kind 5: modifier elements, of which eu is one kind.
interface ca1

interface eu : ca1

// ChangeHandler kinds 6 and 22: a client config builder (`b` its settings, `a.n` its hooks, `a(key, value)` an install).
abstract class fq(@JvmField val a: Hooks, @JvmField val b: Any?) {
    abstract fun a(key: Any?, value: Any?)

    class Hooks(@JvmField val n: HookList)

    interface HookList {
        fun g(key: Any?, value: Any?)
    }
}

class sw(@JvmField val a: Any?, @JvmField val b: Any?)

class uw(@JvmField val builder: fq, completion: Any?, @JvmField val second: Any?, @JvmField val first: Any?)

class vw(@JvmField val builder: fq, completion: Any?, @JvmField val second: Any?, @JvmField val first: Any?)

class rw(@JvmField val a: Any)

class kn1

class um

class uo2

interface jz

interface nz : jz

// ChangeHandler kind 19: a queue with a pending flag.
class eo0(@JvmField val a: MutableList<Any?>) {
    @JvmField var c: Boolean = false
}

class j20(@JvmField val kind: Int, @JvmField val value: Any?)

class mx0 {
    @JvmField var b: Boolean = false
}

interface ng0 {
    fun M0(): Any?
}

/** Snapshot write observers: `c` the lock, `i` the registered observers. */
object h92 {
    @JvmField val c = Any()
    @JvmField var i: List<Any?> = emptyList()
}

/** Ktor phase and attribute keys. */
object aq0 {
    @JvmField val f = Any()
    @JvmField val l = Any()
    @JvmField val p = Any()
}

/** A suspend interceptor block: (kind, completion) or (hook, completion, kind). */
class z2(@JvmField val hook: Any?, completion: Any?, @JvmField val kind: Int) {
    constructor(kind: Int, completion: Any?) : this(null, completion, kind)
}

// DispatchFunction kind 0: FocusableNode's focus change.
abstract class SessionController {
    @JvmField var active: Boolean = false
    @JvmField var callback: Function1<Any?, Any?>? = null
    @JvmField var state: ViewState? = null
    @JvmField var sink: InteractionSink? = null
    @JvmField var observation: Slot? = null

    abstract fun scope(): CoroutineScope

    abstract fun release()

    abstract fun emit(sink: InteractionSink, interaction: Any)
}

interface OldState {
    fun hasContent(): Boolean
}

abstract class ViewState {
    abstract fun node(): ActiveNode

    open class ActiveNode {
        @JvmField var active: Boolean = false
    }
}

interface InteractionSink

/** FocusInteraction.Focus. */
class Slot

/** FocusInteraction.Unfocus of a Focus. */
class Slot2(@JvmField val focus: Slot)

/** Ref.ObjectRef. */
class Holder {
    @JvmField var value: Any? = null
}

/** The focus node's bring-into-view coroutine (kind 2). */
class ContentCoroutine(@JvmField val node: SessionController, completion: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("focus coroutines don't run under the stand-in host")
}

/** The traversal visitor that finds a pinnable container (kind 16). */
class ReleaseAction(@JvmField val kind: Int, @JvmField val holder: Holder, @JvmField val node: SessionController) : Function1<Any?, Any?> {
    override fun invoke(visited: Any?): Any? {
        holder.value = visited
        return false
    }
}

object LayoutInvalidator {
    /** invalidateSemantics: the stand-in host re-reads semantics on every pass. */
    @JvmStatic fun invalidate(node: Any?) {}
}

// DispatchFunction kind 1: rows of a table.
interface Table {
    fun isSkipped(row: Int): Boolean

    fun row(row: Int): Row

    interface Row {
        fun isVisible(): Boolean
    }
}

class TableHolder {
    @JvmField var flag: Boolean = false
}

/**
 * A merged helper. traverse is TraversableNode's ancestor walk: these nodes are never attached to a
 * tree, so there are no ancestors to visit. isValid is the app's DSN check: the form Sentry reads,
 * scheme://publicKey@host[:port]/[path/]projectId.
 */
object ScopeUtils {
    @JvmStatic fun traverse(node: Any?, visitor: Function1<Any?, Any?>) {}

    @JvmStatic
    fun isValid(dsn: String): Boolean {
        val uri = runCatching { java.net.URI(dsn.trim()) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase() ?: return false
        val projectId = uri.path?.trimEnd('/')?.substringAfterLast('/') ?: return false
        return (scheme == "http" || scheme == "https") &&
            !uri.host.isNullOrEmpty() &&
            !uri.userInfo?.substringBefore(':').isNullOrEmpty() &&
            projectId.isNotEmpty() && projectId.all { it.isDigit() }
    }
}
