/*
 * Collects flow values and handles each one according to stateId, casting state and delegate to
 * the types that mode needs. Mode 0 forwards only changed values. Mode 1 reports whether any focus
 * is open. Mode 2 queues or handles presses and animates a highlight layer from hover, focus and
 * drag events. Mode 3 animates or snaps a size, mode 4 sends START once, and any other id counts
 * held presses.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class SuspendAdapter(val stateId: Int, val state: Any?, val delegate: Any?) : FlowCollector<Any?> {

	// Passes on only values that differ from the last one kept in the holder
	constructor(source: Flow<Any?>, holder: LastValueState, downstream: FlowCollector<Any?>) : this(0, holder, downstream)

	/**
	 * Only a positive argument acts, and the started flag lets START go out at most once per
	 * ResultHolder.
	 */
	suspend fun collectWith(i: Int) {
		if (i > 0) {
			val visitor = state as ResultHolder
			if (visitor.started) {
				return
			}
			visitor.started = true
			(delegate as FlowCollector<Any?>).emit(SharingCommand.START)
		}
	}

	override suspend fun emit(value: Any?) {
		when (stateId) {
			0 -> {
				val s = state as LastValueState
				val previous = s.value
				// UNSET marks a holder that has seen nothing yet, so the first value is always
				// forwarded, even if it is null.
				if (previous !== Sentinels.UNSET && previous == value) {
					return
				}
				s.value = value
				(delegate as FlowCollector<Any?>).emit(value)
			}

			1 -> {
				val addTransform = value as Interaction
				val active = state as ArrayList<Interaction>
				if (addTransform is FocusInteraction.Focus) {
					active.add(addTransform)
				}
				else if (addTransform is FocusInteraction.Unfocus) {
					// An Unfocus is matched to its Focus through origin, so that entry is removed.
					// The delegate then gets true while any focus remains.
					active.remove(addTransform.origin)
				}
				(delegate as ValueState).setValue(!active.isEmpty())
			}

			2 -> {
				val event = value as Interaction
				val pressed = event is PressInteraction
				val node = state as HighlightNode
				if (pressed) {
					if (node.ready) {
						node.handlePress(event as PressInteraction)
					}
					else {
						// Presses that arrive before the node is ready are kept in node.pending
						// instead of being handled.
						node.pending.add(event)
					}
				}
				else {
					val scope = delegate as CoroutineScope
					var layer = node.layer
					// The layer is created on the first non-press event, with alpha starting at 0,
					// and the node is asked to redraw.
					if (layer == null) {
						val bounded = node.bounded
						val alphaSource = node.alphaSource
						val created = HighlightLayer()
						layer = created
						created.bounded = bounded
						created.alphaSource = alphaSource
						created.alpha = AnimatedValues.of(0.0f)
						created.interactions = ArrayList<Interaction>()
						NodeUpdates.redraw(node)
						node.layer = layer
					}
					val tracked = layer.interactions as ArrayList<Interaction>
					if (event is HoverInteraction.Enter) {
						tracked.add(event)
					}
					else if (event is HoverInteraction.Exit) {
						tracked.remove(event.origin)
					}
					else if (event is FocusInteraction.Focus) {
						tracked.add(event)
					}
					else if (event is FocusInteraction.Unfocus) {
						tracked.remove(event.origin)
					}
					else if (event is DragInteraction.Start) {
						tracked.add(event)
					}
					else if (event is DragInteraction.Stop) {
						tracked.remove(event.origin)
					}
					else if (event is DragInteraction.Cancel) {
						tracked.remove(event.origin)
					}
					else {
						// Any other interaction leaves both the list and the animation untouched.
						return
					}
					val newest = tracked.lastOrNull()
					// The newest event still open decides the highlight. For example, Enter
					// followed by Focus makes Focus the newest, which animates alpha to 0.1 with
					// TimedSpec(45, linear).
					if (layer.current != newest) {
						if (newest != null) {
							(layer.alphaSource as AlphaSource).read()
							val f = if (newest is HoverInteraction.Enter) {
								0.08f
							}
							else if (newest is FocusInteraction.Focus) {
								0.1f
							}
							else if (newest is DragInteraction.Start) {
								0.16f
							}
							else {
								0.0f
							}
							val ld = if (newest is HoverInteraction.Enter) {
								DefaultSpecs.standard
							}
							else if (newest is FocusInteraction.Focus) {
								TimedSpec(45, Easings.linear)
							}
							else if (newest is DragInteraction.Start) {
								TimedSpec(45, Easings.linear)
							}
							else {
								DefaultSpecs.standard
							}
							CoroutineSupport.launch(scope, null, AlphaAnimation(layer, f, ld, null), 3)
						}
						else {
							// With no open event, the fade-out spec depends on the event that was
							// showing: a drag ends with TimedSpec(150, linear), and the others use
							// the standard spec.
							val previous = layer.current
							val ht = if (previous is HoverInteraction.Enter) {
								DefaultSpecs.standard
							}
							else if (previous is FocusInteraction.Focus) {
								DefaultSpecs.standard
							}
							else if (previous is DragInteraction.Start) {
								TimedSpec(150, Easings.linear)
							}
							else {
								DefaultSpecs.standard
							}
							CoroutineSupport.launch(scope, null, LayerTask(layer, ht, null, 2), 3)
						}
						// Recording current here means that later events with the same newest
						// entry start no new animation.
						layer.current = newest
					}
				}
			}

			3 -> {
				val update = value as SpanUpdate2
				val sizeBits = update.sizeBits
				val animation = state as SizeAnimation
				// Animate only when both sizes are specified and their low halves differ
				if (((animation.current() as SpanUpdate2).sizeBits and 0x7fffffff7fffffffL) != 9205357640488583168L
					&& (sizeBits and 0x7fffffff7fffffffL) != 9205357640488583168L
					&& Float.fromBits(((animation.current() as SpanUpdate2).sizeBits and 0xffffffffL).toInt()) != Float.fromBits((sizeBits and 0xffffffffL).toInt())) {
					// A change is animated in a coroutine on the delegate scope; otherwise the
					// animation jumps straight to the new value.
					CoroutineSupport.launch(delegate as CoroutineScope, null, ResizeJob(animation, sizeBits, null), 3)
				}
				else {
					animation.jumpTo(update)
				}
			}

			4 -> {
				collectWith((value as Number).toInt())
			}

			else -> {
				val changes = value as Interaction
				val counter = state as IntCounter
				if (changes is PressInteraction.Press) {
					// Release and Cancel each undo a Press, so the count tracks the presses still
					// held.
					counter.count++
				}
				else if (changes is PressInteraction.Release) {
					counter.count--
				}
				else if (changes is PressInteraction.Cancel) {
					counter.count--
				}
				val z = counter.count > 0
				val target = delegate as TrackedNode
				// The target is refreshed only when the pressed flag flips. For example, a second
				// press while one is already held changes nothing.
				if (target.itemView != z) {
					target.itemView = z
					NodeUpdates.refresh(target)
				}
			}
		}
	}
}
