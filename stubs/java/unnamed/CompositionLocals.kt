// Stands in for the Compose runtime's Composer.Empty marker (under all the names the compiled code reads
// it by), CompositionLocal (`LocalKey`, `x90`), ProvidedValue and the composer's local map.
package unnamed

/** The types the empty-slot marker is read as. */
open class sy1 {
    companion object {
        /** The text field's data type, Text (the text field). */
        @JvmField val m = o5("Text")

        // B a client-config install key (ChangeHandler kind 6), j the window-bounds fallback (UpdateApiParser.d).
        @JvmField val B = Any()
        @JvmField val j = WindowBounds()
    }
}
interface EmptyMarker
interface ComposeMarker
interface SlotMarker

/** What rememberedValue() answers for a slot nothing was stored in yet. One object under every name. */
object EmptyComposeMarker : sy1(), EmptyMarker, ComposeMarker, SlotMarker {
    @JvmField val EMPTY: EmptyComposeMarker = this
    @JvmField val empty: EmptyComposeMarker = this
    @JvmField val a: EmptyComposeMarker = this

    override fun toString() = "Empty"
}

object ComposerDefaults {
    @JvmField val EMPTY: EmptyMarker = EmptyComposeMarker
}

object RememberSlots {
    @JvmField val EMPTY: SlotMarker = EmptyComposeMarker
}

object fu {
    @JvmField val a: sy1 = EmptyComposeMarker
}

/** A composition local: [defaultFactory] (a function of no arguments) gives its value where nothing provides one. */
open class LocalKey(@JvmField val defaultFactory: Any?) {
    fun defaultValue(): Any? = Lambdas.call(defaultFactory)

    /** `provides` */
    fun provides(value: Any?): ProvidedValue = ProvidedValue(this, value)
}

/** A composition local built by the compiled code: (default factory, kind). */
class x90(defaultFactory: Any?, @JvmField val kind: Int) : LocalKey(defaultFactory) {
    /** `provides` */
    fun a(value: Any?): ProvidedValue = provides(value)
}

class ProvidedValue(@JvmField val local: LocalKey, @JvmField val value: Any?)

/** The types the composer's current locals are read as. */
interface LocalMap
interface CompositionContext
interface km1

/** The locals provided where the composer stands. */
class LocalValueMap(@JvmField val values: List<ProvidedValue>) : LocalMap, CompositionContext, km1
