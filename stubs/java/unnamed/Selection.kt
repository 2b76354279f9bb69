// Stands in for foundation's text selection as its smart-selection step (SuspendSiteCoroutine sites 8
// and 13) uses it: the selection controller (`SelectionController`) and its registry of selectables
// (`Selectable`), a selection's ends (`SelectionAnchor`, `SelectionRange`), the platform TextClassifier
// holder (`ClassifierHolder`) with its load (`ClassifierLoader`) and suggest-selection (`ClassifierTask`,
// for a `ClassifySelectionTask`), the bidi direction at an offset and a rect conversion
// (`GeometryUtils`), the subselections map (`LongObjectMap`), and scroll capture's image request
// (`ScrollCaptureHandler`, `IntBounds`).
// The stand-in host selects no text and captures no scrolls: none of this runs under it.
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/** A selectable text: its text and its current layout. */
interface Selectable {
    fun text(): Any?

    val layout: SelectableLayout
}

/** A selectable's layout, while it has one. */
interface SelectableLayout {
    fun current(): Any?
}

/** The selectables by id, and the current subselections (a snapshot state). */
class SelectionRegistry {
    @JvmField val selectables = HashMap<Long, Selectable>()
    @JvmField val subselections = MutableValue(null)
}

/** One end of a selection: its direction, offset and selectable id. */
class SelectionAnchor(@JvmField val direction: Any?, @JvmField val offset: Int, @JvmField val selectableId: Long)

/** A selection: its ends and whether the handles are crossed. */
class SelectionRange(@JvmField val start: SelectionAnchor, @JvmField val end: SelectionAnchor, @JvmField val handlesCrossed: Boolean)

/** The TextClassifier of the selection, loaded on [context] under [lock]. */
abstract class ClassifierHolder(@JvmField val context: CoroutineContext) {
    @JvmField val lock: Mutex = Mutex()
    @JvmField var classifier: TextClassifier? = null

    /** The platform classifier (TextClassificationManager's). */
    abstract fun load(): TextClassifier?
}

/** The selection controller as smart selection reads it. */
class SelectionController(@JvmField val registry: SelectionRegistry, @JvmField val onSelectionChange: Function1<Any?, Any?>) {
    @JvmField var classifierHolder: ClassifierHolder? = null
    @JvmField var pendingState: Any? = null
}

/** What smart selection classifies: a range of a text. */
class ClassifySelectionTask(@JvmField val range: Long, completion: Any?, @JvmField val holder: ClassifierHolder, @JvmField val text: CharSequence)

/** Loads the holder's classifier (kind 0) and keeps it. */
class ClassifierLoader(private val holder: ClassifierHolder, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = holder.load().also { holder.classifier = it }
}

/** Suggests a selection for the task's range (kind 25): the suggested range, or null. */
class ClassifierTask(private val classifier: TextClassifier?, private val task: Any?, completion: Any?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val request = task as ClassifySelectionTask
        val selection = classifier?.suggestSelection(
            request.text,
            TextRanges.start(request.range),
            TextRanges.end(request.range),
            null,
        ) ?: return null
        return TextSpan(TextRanges.pack(selection.selectionStartIndex, selection.selectionEndIndex))
    }
}

/** A rect of ints. */
class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

object GeometryUtils {
    /** The bidi direction of the text at [offset]. */
    @JvmStatic fun directionAt(layout: TextLayout, offset: Int): Any? = layout.bidiRunDirection(offset)

    @JvmStatic fun toRect(bounds: IntBounds): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
}

/** Scroll capture: the image of a part of the scrolled content, with the continuation passed. */
interface ScrollCaptureHandler {
    fun requestImage(session: ScrollCaptureSession, bounds: IntBounds, continuation: Continuation<Any?>): Any?
}

/** androidx.collection's LongObjectMap, as the selection step fills it. */
class LongObjectMap {
    private val entries = HashMap<Long, Any?>()

    fun put(key: Long, value: Any?) {
        entries[key] = value
    }
}
