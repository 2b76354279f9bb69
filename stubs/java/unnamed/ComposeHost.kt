// Stands in for Compose UI's ComposeView / AndroidComposeView: the Activity's content view. It composes a
// root composable with RenderContext, mirrors the node tree into plain views after every pass
// (LinearLayout for layouts, dialogs and scaffolds, TextView for text, Button for buttons, EditText for text
// fields, CheckBox for switches, ProgressBar, ImageView for icons, a plain View for dividers and spacers;
// a view's tag is its node's test tag), and composes again after any snapshot state write.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ComposeHost(context: Context) : FrameLayout(context) {
    private val effects = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val composer = RenderContext(effects)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scheduled = AtomicBoolean(false)
    private val rootView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var content: Any? = null
    private var writes: ObserverHandle? = null
    private var composingThread: Thread? = null

    /** The tree the last pass built. */
    var tree: UiNode = composer.root
        private set

    init {
        addView(rootView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Sets the root composable: a function of (composer, changed flags), such as a composable lambda or
     * a Function2, and composes it now.
     */
    fun setContent(content: Any) {
        this.content = content
        if (writes == null) {
            // ComposeView composes once it is attached and recomposes on frame ticks. This host
            // composes at once and reschedules after any global snapshot write. Writes made on the
            // composing thread during its own pass are skipped, so a pass does not queue another.
            writes = Snapshot.registerGlobalWriteObserver {
                if (Thread.currentThread() !== composingThread) scheduleRecompose()
            }
        }
        recompose()
    }

    private fun scheduleRecompose() {
        // The flag folds every write made before the posted run into one pass on the main looper.
        if (scheduled.compareAndSet(false, true)) {
            mainHandler.post {
                scheduled.set(false)
                if (content != null) recompose()
            }
        }
    }

    /** Runs a whole composition pass and mirrors the result. */
    fun recompose() {
        val root = content ?: return
        val metrics = resources.displayMetrics
        // Before the first layout the view's size is zero, so the screen's size is used as the
        // content's constraints.
        val width = if (this.width > 0) this.width else metrics.widthPixels
        val height = if (this.height > 0) this.height else metrics.heightPixels
        composer.contentScope = BoxScope(Density(metrics.density), Constraints.of(0, width, 0, height))
        composingThread = Thread.currentThread()
        try {
            tree = composer.compose(root)
        } finally {
            composingThread = null
        }
        bindChildren(rootView, tree.children)
    }

    /** Stops observing state, cancels running effects and forgets the composition. */
    fun dispose() {
        writes?.dispose()
        writes = null
        content = null
        effects.cancel()
        composer.dispose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dispose()
    }

    /** The view tagged [tagOrText], or else the first view whose text is [tagOrText]. */
    fun findView(tagOrText: String): View? = findViewWithTag(tagOrText) ?: findByText(this, tagOrText)

    private fun findByText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findByText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    private fun viewClass(node: UiNode): Class<out View> = when (node.kind) {
        UiNode.Kind.TEXT -> TextView::class.java
        UiNode.Kind.BUTTON -> Button::class.java
        UiNode.Kind.TEXT_FIELD -> FieldView::class.java
        UiNode.Kind.TOGGLE -> CheckBox::class.java
        UiNode.Kind.PROGRESS -> ProgressBar::class.java
        UiNode.Kind.ICON -> ImageView::class.java
        UiNode.Kind.DIVIDER, UiNode.Kind.SPACER -> View::class.java
        else -> LinearLayout::class.java
    }

    private fun create(node: UiNode): View = when (node.kind) {
        UiNode.Kind.TEXT -> TextView(context)
        UiNode.Kind.BUTTON -> Button(context)
        UiNode.Kind.TEXT_FIELD -> FieldView(context)
        UiNode.Kind.TOGGLE -> CheckBox(context)
        UiNode.Kind.PROGRESS -> ProgressBar(context).apply { isIndeterminate = true }
        UiNode.Kind.ICON -> ImageView(context)
        UiNode.Kind.DIVIDER, UiNode.Kind.SPACER -> View(context)
        else -> LinearLayout(context)
    }

    private fun bindChildren(parent: ViewGroup, nodes: List<UiNode>) {
        for ((i, node) in nodes.withIndex()) {
            val existing = parent.getChildAt(i)
            // Views are matched to nodes only by position and view class, with no keys. Inserting
            // a node before others replaces each later view whose class differs and rebinds the
            // rest.
            val view = if (existing != null && existing.javaClass == viewClass(node)) {
                existing
            } else {
                if (existing != null) parent.removeViewAt(i)
                create(node).also { parent.addView(it, i) }
            }
            bind(view, node)
        }
        while (parent.childCount > nodes.size) parent.removeViewAt(parent.childCount - 1)
    }

    private fun dp(value: Float): Int =
        if (value.isNaN()) 0 else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun bind(view: View, node: UiNode) {
        view.tag = node.testTag
        if (view !is Button && view !is EditText && view !is LinearLayout) {
            view.setOnClickListener(null)
            view.isClickable = false
        }
        val padding = node.modifier.padding
        view.setPadding(dp(padding[0]), dp(padding[1]), dp(padding[2]), dp(padding[3]))
        node.modifier.weight?.let { weight ->
            view.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
        }
        when (view) {
            is FieldView -> view.bindNode(node)
            is CheckBox -> {
                view.text = node.texts().joinToString(" ")
                view.isChecked = node.checked
                view.isEnabled = node.enabled
                view.setOnClickListener { if (it.isEnabled) Lambdas.call(node.onValueChange, view.isChecked) }
            }
            is Button -> {
                view.text = node.texts().joinToString(" ")
                view.contentDescription = iconDescription(node)
                view.isEnabled = node.enabled
                view.setOnClickListener { if (it.isEnabled) Lambdas.call(node.onClick) }
            }
            is TextView -> view.text = node.text
            is ImageView -> view.contentDescription = node.description
            is LinearLayout -> {
                view.orientation = if (node.axis == LayoutPolicy.Axis.ROW) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                bindChildren(view, node.children)
                val click = node.modifier.clickable
                if (click != null) {
                    view.isEnabled = click.enabled
                    val listener = OnClickListener { if (view.isEnabled) Lambdas.call(click.onClick) }
                    view.setOnClickListener(listener)
                    passClicks(view, listener)
                } else {
                    view.setOnClickListener(null)
                    view.isClickable = false
                }
            }
            else -> {}
        }
    }

    /** A tap on text or an icon inside a clickable layout is a tap on the layout. */
    private fun passClicks(group: ViewGroup, listener: OnClickListener) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is Button || child is EditText) continue
            if (child is LinearLayout && child.hasOnClickListeners()) continue
            if (child !is LinearLayout) child.setOnClickListener(listener)
            if (child is ViewGroup) passClicks(child, listener)
        }
    }

    private fun iconDescription(node: UiNode): String? {
        if (node.kind == UiNode.Kind.ICON && node.description != null) return node.description
        for (child in node.children) iconDescription(child)?.let { return it }
        return null
    }

    /** An EditText whose edits call the node's onValueChange; setting the composed value calls nothing. */
    class FieldView(context: Context) : EditText(context) {
        private var node: UiNode? = null
        private var binding = false

        init {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val current = node ?: return
                    if (!binding) Lambdas.call(current.onValueChange, s.toString())
                }
            })
        }

        internal fun bindNode(node: UiNode) {
            this.node = node
            binding = true
            try {
                val value = node.text ?: ""
                // Setting the text only when it differs keeps the cursor in place while typing.
                // The binding flag keeps this set from calling onValueChange.
                if (text.toString() != value) setText(value)
                hint = node.label
                isEnabled = node.enabled
                isSingleLine = node.singleLine
            } finally {
                binding = false
            }
        }
    }
}
