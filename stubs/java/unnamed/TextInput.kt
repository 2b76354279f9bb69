// Stands in for Compose's legacy text input and text-field semantics as the app's text-field code
// (CommitTextCommand, AutofillTextField, DeferredAction) uses them: EditCommand (`pa0`), AnnotatedString
// (`AnnotatedText`, `tb`), EditingBuffer, CommitTextCommand and DeleteAllCommand under their compiled names
// (`fs`, `a40`), TextFieldValue (`ol2`), TransformedText (`io2`), TextRange (`jm2`, `h70.c`), the field's
// state (`TextFieldState`, `y21`) with its input session (`xl2`), edit processor, toolbar and IME action
// runner, the selection manager (`gl2`), ImeOptions (`is0`), ImeAction (`hs0`), the field's lambdas (`gz`,
// `xm`, `hg0`, `ty`), and the semantics it writes: SemanticsPropertyReceiver (`s52`), keys (`r52`, `p52`),
// actions (`g52`), the delegate table (`q52`, `jz0`), AccessibilityAction (`v0`), ContentType (`bx`, `fx`),
// AutofillValue (`l6`) and the field's data type (`o5`). The stand-in host edits text through plain
// EditTexts, so none of this runs under it.
package unnamed

import android.view.autofill.AutofillValue
import kotlinx.coroutines.flow.FlowCollector

/** An edit applied to an editing buffer. */
interface EditCommand {
    fun applyTo(buffer: EditingBuffer)
}

/** EditCommand under its compiled name. */
interface pa0 : EditCommand

/** AnnotatedString: its plain text (annotations are not carried). */
open class AnnotatedText(@JvmField val text: String) {
    val plainText: String get() = text
}

/** AnnotatedString under its compiled name: `h` is the text. */
class tb(text: String) : AnnotatedText(text) {
    @JvmField val h: String = text
}

/** The text being edited, with its selection and composition (-1 when none). */
class EditingBuffer(text: String, selection: Long) {
    @JvmField val gapBuffer = StringBuilder(text)
    @JvmField var selectionStart: Int = TextRanges.start(selection)
    @JvmField var selectionEnd: Int = TextRanges.end(selection)
    @JvmField var compositionStart: Int = -1
    @JvmField var compositionEnd: Int = -1

    /** Replaces [start, end) with [text]; the cursor goes after it and the composition ends. */
    fun replace(text: String, start: Int, end: Int) {
        val from = minOf(start, end)
        val to = maxOf(start, end)
        gapBuffer.replace(from, to, text)
        selectionStart = from + text.length
        selectionEnd = selectionStart
        compositionStart = -1
        compositionEnd = -1
    }

    fun setSelection(start: Int, end: Int) {
        selectionStart = start
        selectionEnd = end
    }
}

/** TextRange, packed (start high, end low). */
object TextRanges {
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic fun end(range: Long): Int = (range and 0xffffffffL).toInt()
}

/** CommitTextCommand under its compiled name. */
class fs(text: String, newCursorPosition: Int) : pa0 {
    @JvmField val command = CommitTextCommand(text, newCursorPosition)

    override fun applyTo(buffer: EditingBuffer) = command.applyTo(buffer)
}

/** DeleteAllCommand: empties the buffer. */
class a40 : pa0 {
    override fun applyTo(buffer: EditingBuffer) {
        buffer.replace("", 0, buffer.gapBuffer.length)
    }
}

/** TextFieldValue: its text and selection. */
open class EditorValue(@JvmField val text: tb, @JvmField val selection: Long)

typealias EditValue = EditorValue

/** TextFieldValue under its compiled name: `a` the text, `b` the selection. */
class ol2(text: tb, selection: Long) : EditorValue(text, selection) {
    @JvmField val a: tb = text
    @JvmField val b: Long = selection

    /** TextFieldValue(text, selection, composition) with its $default mask (the composition left out). */
    constructor(text: String, selection: Long, mask: Int) : this(tb(text), selection)

    companion object {
        /** copy(text, selection) with its $default mask (ActionInvoker). */
        @JvmStatic fun a(value: ol2, text: tb, selection: Long, mask: Int): ol2 = ol2(text, selection)
    }
}

/** TransformedText: `a` the text shown. */
class io2(@JvmField val a: tb, @JvmField val offsetMapping: Any?)

/** TextRange, boxed: `c` and isCollapsed tell whether a range is collapsed; equalsBoxed compares with a boxed one. */
class jm2(@JvmField val packed: Long) {
    override fun equals(other: Any?) = other is jm2 && other.packed == packed

    override fun hashCode() = packed.hashCode()

    companion object {
        @JvmStatic fun c(range: Long): Boolean = TextRanges.start(range) == TextRanges.end(range)

        /** equals of two packed ranges (ActionInvoker). */
        @JvmStatic fun b(first: Long, second: Long): Boolean = first == second

        @JvmStatic fun isCollapsed(range: Long): Boolean = c(range)

        @JvmStatic fun equalsBoxed(range: Long, other: Any?): Boolean = other is jm2 && other.packed == range
    }
}

typealias TextSpan = jm2

/** TextRange's ends. */
object TextRangeSupport {
    @JvmStatic fun end(range: Long): Int = TextRanges.end(range)
}

/** The edit processor: applies commands to the current value. */
class EditProcessor(initial: ol2) {
    private var value = initial

    /** apply */
    fun i(commands: List<*>): ol2 {
        val buffer = EditingBuffer(value.a.h, value.b)
        for (command in commands) {
            (command as EditCommand).applyTo(buffer)
        }
        value = ol2(tb(buffer.gapBuffer.toString()), TextRanges.pack(buffer.selectionStart, buffer.selectionEnd))
        return value
    }
}

/** The text input session: `a` updates the shown value (old, new). */
interface xl2 {
    fun a(oldValue: ol2?, newValue: ol2)
}

/** The value-change callback (onValueChange). */
interface ty : Function1<Any?, Any?>

/** The text toolbar as the field reads it. */
interface x92

/** The toolbar's hide. */
interface w30 : x92 {
    fun b()
}

/** The IME action runner: E runs the action. */
interface ImeActionRunner {
    fun E(imeAction: Int)
}

/** The field's text input owner: `r` its IME action runner. */
class TextInputOwner(@JvmField val r: ImeActionRunner)

/** The field's layout link: `h` its input owner. */
class TextLayoutLink(@JvmField val h: TextInputOwner)

/** What the field's text is laid out with: style, density, font resolver. */
class TextLayoutCache(@JvmField val style: TextStyleSpec, @JvmField val density: DensitySpec, @JvmField val fontResolver: FontResolverSpec)

interface DensitySpec

interface FontResolverSpec

/**
 * LegacyTextFieldState: the edit processor (`d`), onValueChange (`v`), the layout link (`w`), what the
 * text is laid out with (`layoutCache`), the input session (`e`), the toolbar (`c`) and focus (b()).
 */
open class TextFieldState(
    @JvmField val d: EditProcessor,
    @JvmField val v: ty,
    @JvmField val w: TextLayoutLink,
    @JvmField val layoutCache: TextLayoutCache,
) {
    /** the input session, while one is open */
    @JvmField var e: xl2? = null

    /** the toolbar, while one is attached */
    @JvmField var c: x92? = null

    @JvmField var hasFocus: Boolean = false

    /** hasFocus */
    fun b(): Boolean = hasFocus
}

/** LegacyTextFieldState under its compiled name. */
class y21(processor: EditProcessor, onValueChange: ty, link: TextLayoutLink, layoutCache: TextLayoutCache) :
    TextFieldState(processor, onValueChange, link, layoutCache)

/** Ends a field's input session (release). */
object TextFieldSupport {
    @JvmStatic fun release(state: TextFieldState) {
        state.e = null
    }
}

/**
 * The text input service as a field starts sessions on it. The stand-in host edits text in plain
 * EditTexts and starts no sessions here.
 */
interface TextServiceRef

/** ImeOptions under the input session's name. */
typealias ImeConfig = is0

/**
 * The collector of a field's writeable state (kind 1): while the field is not writeable its session is
 * ended. Starting one needs the platform input service, which the stand-in host does not run.
 */
class TextStateCollector(
    private val state: TextFieldState,
    private val service: TextServiceRef,
    private val value: EditValue,
    private val imeOptions: ImeConfig,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != true) {
            TextFieldSupport.release(state)
        }
    }
}

/** OffsetMapping: original to transformed offsets. */
interface OffsetMap {
    fun toTransformed(offset: Int): Int
}

/** TextLayoutInput: the text laid out. */
class TextLayoutInput(@JvmField val annotatedText: AnnotatedText)

/** TextLayoutResult as the field reads it. */
interface TextLayout {
    val layoutInput: TextLayoutInput

    fun cursorRect(offset: Int): Bounds

    /** getBidiRunDirection */
    fun bidiRunDirection(offset: Int): Any?
}

/** TextLayoutResultProxy: the field's current layout. */
class LayoutResultHolder(@JvmField val value: TextLayout)

/** Text layout computations; the stand-in host lays no text out. */
object TextLayoutSupport {
    /** computeSizeForDefaultText: the size of one line of default text. */
    @JvmStatic fun defaultSize(style: TextStyleSpec, density: DensitySpec, fontResolver: FontResolverSpec): Long =
        throw UnsupportedOperationException("text layout is not part of this stand-in")
}

/** Rect under the field's name. */
typealias Bounds = qu1

/** BringIntoViewRequester: bringIntoView(rect), with the continuation passed. */
interface BringIntoViewRequester {
    fun bringIntoView(bounds: Bounds, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

/** What a text input session is started for. */
interface InputRequest

/** The session's callbacks to the field, for a request. */
class InputCallbacks(@JvmField val request: InputRequest)

/** The input method manager of a view. */
class DualSlot(@JvmField val view: android.view.View)

/** A text input session on a view. */
class InputSession(@JvmField val view: android.view.View, @JvmField val callbacks: InputCallbacks, @JvmField val inputMethod: DualSlot)

/** The state of a view's text input: its running session. */
class InputSessionState {
    @JvmField var session: InputSession? = null
}

/** The view text input runs on; startInput(session) holds the session until cancelled. */
interface InputHost {
    val view: android.view.View

    fun startInput(session: InputSession, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

/** A text-input feature flag of the library: the extra input-method coroutine is off. */
object FeatureFlags {
    @JvmField var enabled: Boolean = false
}

/** The selection manager: e enterSelectionMode, a copy, c cut, o paste. */
interface gl2 {
    fun e(showFloatingToolbar: Boolean)
    fun a(cancelSelection: Boolean)
    fun c()
    fun o()
}

/** ImeOptions: `d` the keyboard type, `e` the IME action. */
class is0(@JvmField val d: Int, @JvmField val e: Int)

/** ImeAction */
class hs0(@JvmField val value: Int)

/** The field's hide-toolbar action. */
interface hg0 {
    fun run()

    companion object {
        @JvmStatic fun a(action: hg0) = action.run()
    }
}

/** The field's offset mapping input, kept for the field's layout. */
interface mg1

/** The field's semantics action lambdas (by kind); the host never runs semantics actions. */
class gz(@JvmField val field: AutofillTextField, @JvmField val kind: Int, @JvmField val receiver: s52?) {
    constructor(field: AutofillTextField, kind: Int) : this(field, kind, null)

    constructor(field: AutofillTextField, receiver: s52) : this(field, -1, receiver)
}

/** A merged lambda class: kind 1 is the field's setSelection action. */
class xm(@JvmField val kind: Int, @JvmField val owner: Any?)

/** SemanticsModifierNode under its compiled name: g0 applySemantics, k0 shouldMergeDescendantSemantics. */
interface j52 {
    fun g0(receiver: s52)

    fun k0(): Boolean
}

/** A semantics key under its compiled name. */
class r52(name: String) {
    @JvmField val key = SemanticsPropertyKey(name)
}

/** SemanticsPropertyReceiver under its compiled name: `a` sets a key. */
interface s52 : SemanticsPropertyReceiver {
    fun a(key: r52, value: Any?) = set(key.key, value)
}

/** The semantics properties the field sets. */
object p52 {
    /** The key ChangeHandler kind 20 sets. */
    @JvmField val n = r52("n")
    @JvmField val j = r52("Disabled")
    @JvmField val s = r52("TextFieldDataType")
    @JvmField val t = r52("AutofillValue")
    @JvmField val F = r52("EditableText")
    @JvmField val G = r52("InputText")
    @JvmField val H = r52("TextSelectionRange")
    @JvmField val J = r52("ImeAction")
    @JvmField val P = r52("IsEditable")
}

/** The semantics actions the field sets. */
object g52 {
    @JvmField val b = r52("OnClick")
    @JvmField val c = r52("OnLongClick")
    @JvmField val g = r52("GetTextLayoutResult")
    @JvmField val i = r52("SetSelection")
    @JvmField val j = r52("SetText")
    @JvmField val n = r52("InsertTextAtCursor")
    @JvmField val o = r52("OnImeAction")
    @JvmField val p = r52("CopyText")
    @JvmField val q = r52("CutText")
    @JvmField val r = r52("PasteText")
}

/** PropertyRef under its compiled name. */
class jz0(index: Int) : PropertyRef(index)

/** The semantics delegate table (`a`), getTextLayoutResult (`a`) and contentType (`b`). */
object q52 {
    @JvmField val a: Array<jz0> = Array(32) { jz0(it) }

    @JvmStatic fun a(receiver: s52, action: Any?) = receiver.a(g52.g, v0(null, action))

    @JvmStatic fun b(receiver: s52, contentType: bx) = receiver.a(r52("ContentType"), contentType)
}

/** AccessibilityAction(label, action) */
class v0(@JvmField val label: String?, @JvmField val action: Any?)

/** ContentType */
class bx(@JvmField val hints: String) {
    companion object {
        @JvmField val b = bx("password")
        @JvmField val c = bx("emailAddress")
        @JvmField val d = bx("phoneNumber")
    }
}

/** ContentType's companion, read for its class initialisation. */
object fx {
    @JvmField val a: fx = this
}

/** AutofillValue as a semantics value. */
class l6(@JvmField val value: AutofillValue)

/** The text field data type (Text). */
class o5(@JvmField val name: String)
