// Stands in for the Compose runtime's Composer (ComposerImpl) and its restart scope, as the compiled
// composables call them: `Composer` with the long and the one-letter names, `RenderContext` its
// implementation, `fu1` as endRestartGroup's scope.
// This composer re-runs the whole composition on every pass: it keeps remembered values and changed()
// slots per position inside the group keys, builds a fresh tree of UiNode, and forgets what a pass
// no longer reaches.
package unnamed

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

/** The composer, with the long names and the one-letter names the compiled code calls. */
abstract class Composer {
    /** inserting */
    @JvmField var S: Boolean = false

    /** compound key hash */
    @JvmField var T: Long = 0L

    abstract fun startRestartGroup(key: Int): Composer
    abstract fun endRestartGroup(): fu1?
    abstract fun startReplaceGroup(key: Int)
    abstract fun end(isNode: Boolean)
    abstract fun startNode()
    abstract fun createNode()
    abstract fun useNode()
    abstract fun currentLocals(): LocalValueMap
    abstract fun consume(local: LocalKey): Any?
    abstract fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean
    abstract fun skipToGroupEnd()
    abstract fun changed(value: Any?): Boolean
    abstract fun changed(value: Boolean): Boolean
    abstract fun changed(value: Int): Boolean
    abstract fun changed(value: Float): Boolean
    abstract fun changedInstance(value: Any?): Boolean
    abstract fun rememberedValue(): Any?
    abstract fun updateRememberedValue(value: Any?)
    abstract fun startDefaults()
    abstract fun endDefaults()
    abstract fun getDefaultsInvalid(): Boolean

    fun W(key: Int): Composer = startRestartGroup(key)
    fun r(): fu1? = endRestartGroup()
    fun V(key: Int) = startReplaceGroup(key)
    fun p(isNode: Boolean) = end(isNode)
    fun X() = startNode()
    fun k() = createNode()
    fun h0() = useNode()
    fun l(): LocalValueMap = currentLocals()
    fun j(local: LocalKey): Any? = consume(local)
    fun N(parametersChanged: Int, flags: Boolean): Boolean = shouldExecute(parametersChanged, flags)
    fun Q() = skipToGroupEnd()
    fun f(value: Any?): Boolean = changed(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun d(value: Int): Boolean = changed(value)
    fun c(value: Float): Boolean = changed(value)
    fun h(value: Any?): Boolean = changedInstance(value)
    fun K(): Any? = rememberedValue()
    fun e0(value: Any?) = updateRememberedValue(value)
    fun S() = startDefaults()
    fun q() = endDefaults()
    fun x(): Boolean = getDefaultsInvalid()
}

/** endRestartGroup's scope: the caller stores its restart lambda in `d`. This composer never restarts a scope alone. */
class fu1 {
    @JvmField var d: Any? = null
}

class RenderContext internal constructor(
    /** Effects (LaunchedEffect, collected flows) run here. */
    @JvmField val effectScope: CoroutineScope,
) : Composer() {
    @JvmField var inserting: Boolean = false
    @JvmField var compoundKeyHash: Long = 0L
    @JvmField var compositionKey: Long = 0L

    private class Frame(val path: String, val hash: Long, val inserting: Boolean, val node: UiNode?) {
        var slot = 0
        val occurrences = HashMap<Int, Int>()
    }

    private var previousSlots = HashMap<String, Any?>()
    private var slots = HashMap<String, Any?>()
    private var previousGroups = HashSet<String>()
    private var groups = HashSet<String>()
    private val frames = ArrayList<Frame>()
    private var lastSlot: String? = null
    private val providers = ArrayList<ProvidedValue>()
    private var pendingNode = false

    /** The scope content lambdas receive; the host sets its density and constraints before each pass. */
    @JvmField var contentScope: BoxScope = BoxScope(Density(1f), Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY))

    /** The tree the last pass built. */
    var root: UiNode = UiNode(UiNode.Kind.ROOT)
        private set

    /** Runs one whole pass of [content] (called with this composer and changed flags 0). */
    fun compose(content: Any): UiNode {
        val tree = UiNode(UiNode.Kind.ROOT)
        frames.clear()
        providers.clear()
        slots = HashMap()
        groups = HashSet()
        pendingNode = false
        frames.add(Frame("", 0L, previousGroups.isEmpty(), tree))
        setInserting(frames[0].inserting)
        setKeyHash(0L)
        Lambdas.call(content, this, 0)
        check(frames.size == 1) { "groups left open after a pass: ${frames.size - 1}" }
        frames.clear()
        val forgotten = previousSlots.values.filterIsInstance<RememberObserver>().toMutableSet()
        val kept = slots.values.filterIsInstance<RememberObserver>()
        val remembered = kept.filter { old -> forgotten.none { it === old } }
        forgotten.removeAll { old -> kept.any { it === old } }
        previousSlots = slots
        slots = HashMap()
        previousGroups = groups
        groups = HashSet()
        root = tree
        forgotten.forEach { it.onForgotten() }
        remembered.forEach { it.onRemembered() }
        return tree
    }

    /** Forgets every slot (the host is gone): running effects are cancelled. */
    fun dispose() {
        previousSlots.values.filterIsInstance<RememberObserver>().forEach { it.onForgotten() }
        previousSlots = HashMap()
        previousGroups = HashSet()
    }

    private fun setInserting(value: Boolean) {
        inserting = value
        S = value
    }

    private fun setKeyHash(value: Long) {
        compoundKeyHash = value
        compositionKey = value
        T = value
    }

    private fun push(key: Int, node: UiNode?) {
        val parent = frames.last()
        val n = parent.occurrences[key] ?: 0
        parent.occurrences[key] = n + 1
        val path = parent.path + "/" + key + "." + n
        val isNew = path !in previousGroups
        groups.add(path)
        val frame = Frame(path, path.hashCode().toLong(), isNew, node)
        frames.add(frame)
        setInserting(isNew)
        setKeyHash(frame.hash)
    }

    private fun pop(isNode: Boolean) {
        check(frames.size > 1) { "end() without a matching start" }
        val frame = frames.removeAt(frames.size - 1)
        check((frame.node != null) == isNode) { "end($isNode) closes a ${if (frame.node != null) "node" else "group"}" }
        val top = frames.last()
        setInserting(top.inserting)
        setKeyHash(top.hash)
    }

    private fun currentNode(): UiNode {
        for (i in frames.indices.reversed()) frames[i].node?.let { return it }
        error("no node")
    }

    /** The node the setters write to: the one the last startNode/createNode opened. */
    internal fun settingNode(): UiNode = currentNode()

    override fun startRestartGroup(key: Int): Composer {
        push(key, null)
        return this
    }

    override fun endRestartGroup(): fu1? {
        pop(false)
        return fu1()
    }

    override fun startReplaceGroup(key: Int) = push(key, null)

    fun startGroup(key: Int) = startReplaceGroup(key)

    override fun end(isNode: Boolean) = pop(isNode)

    fun endGroup(isNode: Boolean) = end(isNode)

    override fun startNode() {
        pendingNode = true
        push(NODE_KEY, UiNode(UiNode.Kind.LAYOUT))
    }

    override fun createNode() = attachNode()

    override fun useNode() = attachNode()

    private fun attachNode() {
        check(pendingNode) { "createNode/useNode without startNode" }
        pendingNode = false
        val node = frames.last().node!!
        var parent: UiNode? = null
        for (i in frames.size - 2 downTo 0) {
            frames[i].node?.let { parent = it }
            if (parent != null) break
        }
        parent!!.children.add(node)
    }

    /** Opens a group holding a node of [kind] under the current node; the caller fills it and closes it with end(true). */
    internal fun openNode(key: Int, kind: UiNode.Kind, modifier: Any?): UiNode {
        startReplaceGroup(key)
        startNode()
        createNode()
        val node = frames.last().node!!
        node.kind = kind
        node.modifier = Modifiers.of(modifier)
        return node
    }

    internal fun closeNode() {
        end(true)
        end(false)
    }

    override fun currentLocals(): LocalValueMap = LocalValueMap(providers.toList())

    fun compositionContext(): LocalValueMap = currentLocals()

    override fun consume(local: LocalKey): Any? {
        for (i in providers.indices.reversed()) {
            if (providers[i].local === local) return providers[i].value
        }
        return local.defaultValue()
    }

    /** Runs [content] with [value] provided to everything it composes. */
    internal fun provide(value: ProvidedValue, content: () -> Unit) {
        providers.add(value)
        try {
            content()
        } finally {
            providers.removeAt(providers.size - 1)
        }
    }

    /** Every pass runs every group: nothing is skipped. */
    override fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = true

    fun shouldRecompose(parametersChanged: Int, flags: Boolean): Boolean = shouldExecute(parametersChanged, flags)

    /** Never reached while shouldExecute is true; a group that skips would simply emit nothing. */
    override fun skipToGroupEnd() {}

    private fun nextSlot(): String {
        val frame = frames.last()
        val key = frame.path + "#" + frame.slot
        frame.slot++
        return key
    }

    private fun compareAndStore(value: Any?, same: (Any?) -> Boolean): Boolean {
        val key = nextSlot()
        val had = previousSlots.containsKey(key)
        val old = previousSlots[key]
        slots[key] = value
        return !had || !same(old)
    }

    override fun changed(value: Any?): Boolean = compareAndStore(value) { it == value }
    override fun changed(value: Boolean): Boolean = compareAndStore(value) { it == value }
    override fun changed(value: Int): Boolean = compareAndStore(value) { it == value }
    override fun changed(value: Float): Boolean = compareAndStore(value) { it == value }
    override fun changedInstance(value: Any?): Boolean = compareAndStore(value) { it === value }

    fun hasChanged(value: Any?): Boolean = changed(value)

    override fun rememberedValue(): Any? {
        val key = nextSlot()
        lastSlot = key
        if (slots.containsKey(key)) return slots[key]
        if (previousSlots.containsKey(key)) {
            val value = previousSlots[key]
            slots[key] = value
            return value
        }
        return EmptyComposeMarker
    }

    override fun updateRememberedValue(value: Any?) {
        slots[checkNotNull(lastSlot) { "updateRememberedValue without rememberedValue" }] = value
    }

    fun updateValue(value: Any?) = updateRememberedValue(value)

    /** Defaults are always recomputed. */
    override fun startDefaults() {}

    override fun endDefaults() {}

    override fun getDefaultsInvalid(): Boolean = true

    /** `remember { init() }` inside the current group. */
    internal fun <T> remember(init: () -> T): T {
        val value = rememberedValue()
        if (value !== EmptyComposeMarker) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        val created = init()
        updateRememberedValue(created)
        return created
    }

    /** `remember(key) { init() }` inside the current group. */
    internal fun <T> remember(key: Any?, init: () -> T): T {
        val keyChanged = changed(key)
        val value = rememberedValue()
        if (!keyChanged && value !== EmptyComposeMarker) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        val created = init()
        updateRememberedValue(created)
        return created
    }

    companion object {
        private const val NODE_KEY = 125
    }
}
