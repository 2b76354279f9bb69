/*
 * Runs fourteen unrelated suspending blocks through one continuation class, with the block chosen
 * by kind: input sessions, document import, byte-channel copying and writing, text-field
 * collection, bringing the cursor into view, body writing and logging, store-code redemption,
 * script calls, running the recomposer, observing a block's reads, gestures and drags. create
 * copies the captured inputs into a fresh instance for each completion, invoke starts that
 * instance, and invokeSuspend dispatches on kind. Before any call that may suspend, a block saves
 * its live locals into the spill fields and sets blockIndex. On resume the same branch reads them
 * back and continues from the matching step.
 */
package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.view.View

import com.dokar.quickjs.QuickJs

import java.nio.charset.Charset
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Hand-written state machine shared by several suspending blocks; [kind] selects the block.
 */
class SuspendTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running block. 0 means a fresh start. Each block accepts only the
     * indexes it sets itself and throws IllegalStateException for any other value.
     */
    @JvmField var blockIndex: Int = 0
    /**
     * Fixed at construction. invokeSuspend reads 0 to 12 directly and treats every other value as
     * the drag block. create likewise rebuilds any unknown kind as kind 13.
     */
    @JvmField val kind: Int
    /**
     * Always the last non-completion constructor argument and never reassigned. Each block reads
     * one of its inputs from it.
     */
    @JvmField val captured: Any?
    @JvmField var spillOne: Any? = null
    /**
     * Holds an input in the five-value layout and is a save slot for locals across suspension in
     * the other layouts.
     */
    @JvmField var spillTwo: Any? = null
    /**
     * Holds an input in the four- and five-value layouts, and otherwise a saved local such as a
     * buffer, a job or an observer.
     */
    @JvmField var spillThree: Any? = null
    /**
     * Holds an input in the three-, four- and five-value layouts, or a saved value such as a
     * title, a channel or a pending close failure.
     */
    @JvmField var spillFour: Any? = null

    /**
     * Two-value layout: the first value goes to spillFour and the second to captured. spillOne
     * stays free so create can place the scope or receiver there. Arity 2 matches the Function2
     * invoke.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        spillFour = first
        captured = second
    }

    /**
     * Three-value layout filling spillThree, spillFour and captured, again leaving spillOne for
     * the receiver supplied by create.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        spillThree = first
        spillFour = second
        captured = third
    }

    /**
     * Four-value layout filling spillTwo through captured. spillOne is reserved for the
     * CoroutineScope or other receiver that create sets after construction.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        spillTwo = first
        spillThree = second
        spillFour = third
        captured = fourth
    }

    /**
     * Observing-block layout, always kind 11. spillFour is left empty for the FlowSink that create
     * stores there and runAndDispose reads.
     */
    constructor(block: Function0<Any?>?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 11
        captured = block
    }

    /**
     * Five-value layout that fills every slot with an input. Kinds built this way cannot receive a
     * value from create, so their blocks need no receiver.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        spillOne = first
        spillTwo = second
        spillThree = third
        spillFour = fourth
        captured = fifth
    }

    // Emits the block's value, then re-reads it after every change notification and emits it when it differs.
    private fun runAndDispose(result: Any?): Any? {
        // The watched block comes from captured. Each stage re-reads the sink, observer, channel
        // and last value from the spill fields.
        val block = captured as Function0<Any?>
        val stage = blockIndex
        val suspended = COROUTINE_SUSPENDED
        val sink: FlowSink
        val observer: ReadObserver
        val channel: EventChannel
        var lastValue: Any?
        var step: Int
        // Stage 0 builds a fresh observer and manager plus a channel for change notifications.
        // Stages 1 and 2 resume after the first emit or a receive. Stage 3 resumes after emitting
        // a changed value.
        when (stage) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                sink = spillFour as FlowSink
                observer = ReadObserver(9, false)
                observer.manager = ObservationManager()
                // Every change notification the observer routes through this channel wakes the
                // receive calls below.
                channel = ResourceSupport.createChannel(1, 6, null)
                lastValue = null
                step = 0
            }
            1, 2, 3 -> {
                lastValue = spillOne
                channel = spillThree as EventChannel
                observer = spillTwo as ReadObserver
                sink = spillFour as FlowSink
                // Stage 2 means a receive has just completed, so both ifs below are skipped and
                // the loop re-reads the block at once. Stages 1 and 3 follow an emit, so they go
                // on to wait on the channel. For stage 3, spillOne already holds the emitted
                // value, so lastValue is current.
                step = if (stage == 2) 2 else 1
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (stage != 0) {
                ResultChecks.throwOnFailure(result)
            }
            if (step == 0) {
                // The block runs through the observer with the channel attached. The first result
                // is emitted unconditionally, even when it is null.
                lastValue = observer.observeReads(channel, block)
                spillFour = sink
                spillTwo = observer
                spillThree = channel
                spillOne = lastValue
                // blockIndex is set before emit, so a suspended emit resumes in stage 1 and then
                // waits for the first notification.
                blockIndex = 1
                if (sink.emit(lastValue, this) === suspended) {
                    return suspended
                }
                step = 1
            }
            if (step == 1) {
                spillFour = sink
                spillTwo = observer
                spillThree = channel
                spillOne = lastValue
                blockIndex = 2
                // If receive suspends, the next resume arrives with stage 2 and goes straight to
                // the re-read loop.
                if (channel.receive(this) === suspended) {
                    return suspended
                }
            }
            do {
                val value = observer.observeReads(channel, block)
                // Uses equals. Suppose the block returns 5, a notification arrives, and it returns
                // 5 again: nothing is emitted and the loop waits again. If it returns 6, then 6 is
                // emitted and becomes lastValue.
                if (value != lastValue) {
                    spillFour = sink
                    spillTwo = observer
                    spillThree = channel
                    spillOne = value
                    // Stage 3 on resume restores spillOne, which is the value just emitted, so
                    // lastValue advances even though the assignment below is skipped.
                    blockIndex = 3
                    if (sink.emit(value, this) === suspended) {
                        return suspended
                    }
                    lastValue = value
                }
                spillFour = sink
                spillTwo = observer
                spillThree = channel
                spillOne = lastValue
                // Prepares stage 2 before each receive, so every notification delivered after a
                // suspension leads to one re-read.
                blockIndex = 2
            } while (channel.receive(this) !== suspended)
            // Reached only when receive suspended. The flow never completes normally.
            return suspended
        } catch (e: Throwable) {
            // Any failure, including cancellation, unregisters the channel and disposes the
            // manager before rethrowing. Clearing the manager afterwards means a second dispose
            // reaches the IllegalStateException instead of disposing twice.
            val manager = observer.manager as DisposableManager?
            manager?.unregister(channel)
            // The manager is read a second time after unregister, so a manager that is already
            // cleared reaches the exception instead of dispose.
            val current = observer.manager as DisposableManager?
            if (current == null) {
                throw IllegalStateException("Called dispose on a manager that has been disposed of")
            }
            current!!.dispose()
            observer.manager = null
            throw e
        }
    }

    /**
     * Builds a new instance for each completion from this instance's inputs, so each run has its
     * own blockIndex and spill fields. Kinds 0 to 3, 6, 10, 12 and 13 put value into spillOne as
     * their scope or receiver. Kind 11 puts it into spillFour as its sink. Kinds 4, 5, 7, 8 and 9
     * ignore value.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (kind) {
            0 -> {
                val task = SuspendTask(
                    spillTwo as InputHost?,
                    spillThree as Function1<Any?, Any?>?,
                    spillFour as InputSessionState?,
                    captured as InputRequest?,
                    completion,
                    0,
                )
                task.spillOne = value
                return task
            }
            1 -> {
                // Importer and uri pass through the two-value layout, and the incoming scope value
                // goes to spillOne.
                val task = SuspendTask(spillFour as DocumentImporter?, captured as Uri?, completion, 1)
                task.spillOne = value
                return task
            }
            2 -> {
                val task = SuspendTask(spillThree as ByteSource?, spillFour as ByteChannel?, captured as ByteChannel?, completion, 2)
                task.spillOne = value
                return task
            }
            3 -> {
                val task = SuspendTask(spillFour as Function2<Any?, Any?, Any?>?, captured as ByteChannel?, completion, 3)
                task.spillOne = value
                return task
            }
            // The five-value layout fills spillOne with the text field state, so the value passed
            // to create is dropped.
            4 -> return SuspendTask(
                spillOne as TextFieldState?,
                spillTwo as MutableValue?,
                spillThree as TextServiceRef?,
                spillFour as EditValue?,
                captured as ImeConfig?,
                completion,
                4,
            )
            5 -> return SuspendTask(
                spillOne as BringIntoViewRequester?,
                spillTwo as EditorValue?,
                spillThree as TextFieldState?,
                spillFour as LayoutResultHolder?,
                captured as OffsetMap?,
                completion,
                5,
            )
            6 -> {
                val task = SuspendTask(
                    spillTwo as BodyWriter?,
                    spillThree,
                    spillFour as ContentTypeRef?,
                    captured as Charset?,
                    completion,
                    6,
                )
                task.spillOne = value
                return task
            }
            7 -> return SuspendTask(
                spillTwo as ByteChannel?,
                spillThree as Charset?,
                spillFour as StringBuilder?,
                captured as LogSink?,
                completion,
                7,
            )
            8 -> return SuspendTask(
                spillOne as StoreCodeService?,
                spillTwo as Function0<Any?>?,
                spillThree as MutableValue?,
                spillFour as MutableValue?,
                captured as MutableValue?,
                completion,
                8,
            )
            // The function name, the bridge and the argument array fill spillThree, spillFour and
            // captured.
            9 -> return SuspendTask(spillThree as String?, spillFour as SubmitCoreBridge?, captured as Array<Any?>?, completion, 9)
            10 -> {
                val task = SuspendTask(spillThree as RecomposerCore?, spillFour as RecomposeBlock?, captured as FrameClock?, completion, 10)
                task.spillOne = value
                return task
            }
            11 -> {
                // The value passed to create becomes the FlowSink for runAndDispose.
                val task = SuspendTask(captured as Function0<Any?>?, completion)
                task.spillFour = value
                return task
            }
            12 -> {
                val task = SuspendTask(
                    spillTwo as PointerScope?,
                    spillThree as GestureState?,
                    spillFour as GestureHandlers?,
                    captured as PointerSettings?,
                    completion,
                    12,
                )
                task.spillOne = value
                return task
            }
            else -> {
                // Any kind outside 0 to 12 is rebuilt as kind 13, the drag block.
                val task = SuspendTask(spillThree as DragController?, spillFour as ScrollLogic?, captured as ObjectRef?, completion, 13)
                task.spillOne = value
                return task
            }
        }
    }

    /**
     * Creates a fresh task and starts it with Unit as the first result, so blockIndex 0 runs from
     * the top.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val outcome = (create(value, completion as Continuation<Any?>) as SuspendTask).invokeSuspend(Unit)
        // These two blocks never complete normally.
        return if (kind == 0 || kind == 11) COROUTINE_SUSPENDED else outcome
    }

    /**
     * Each branch first checks blockIndex. 0 is a fresh run, and other accepted values restore
     * saved locals from the spill fields. Any unexpected index throws IllegalStateException.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                // Runs an input session on the host view until it is cancelled.
                val state = spillFour as InputSessionState
                val host = spillTwo as InputHost
                val suspended = COROUTINE_SUSPENDED
                val failure: Throwable
                // On resume, a failed result is rethrown by throwOnFailure and a normal result
                // leads to NothingValueException. Either way the throwable is caught as failure,
                // the session is cleared and the failure is rethrown, so this block ends only by
                // throwing.
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    failure = try {
                        ResultChecks.throwOnFailure(result)
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = spillOne as CoroutineScope
                    val hostView: View = host.view
                    val inputMethod = DualSlot(hostView)
                    val sessionView: View = host.view
                    val request = captured as InputRequest
                    val callbacks = InputCallbacks(request)
                    val session = InputSession(sessionView, callbacks, inputMethod)
                    // Only when the flag is enabled, a companion block receiving the state and
                    // inputMethod is launched in the given scope.
                    if (FeatureFlags.enabled) {
                        CoroutineBuilders.launch(scope, null, SuspendBlock(state, inputMethod, null, 2), 3)
                    }
                    val configure = spillThree as Function1<Any?, Any?>?
                    configure?.invoke(session)
                    // The session is published before startInput and cleared at every exit below,
                    // so state.session is non-null only while input runs.
                    state.session = session
                    failure = try {
                        blockIndex = 1
                        host.startInput(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                state.session = null
                throw failure
            }
            1 -> {
                // Reads the picked document together with a title derived from its display name.
                val importer = spillFour as DocumentImporter
                var uri = captured as Uri
                val suspended = COROUTINE_SUSPENDED
                val title: String
                val bytes: Any?
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // After the read resumes, the title and uri come back from the spill fields
                    // and the result is the byte array from the IO read.
                    title = spillThree as String
                    uri = spillTwo as Uri
                    ResultChecks.throwOnFailure(result)
                    bytes = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val contentResolver: ContentResolver = importer.appContext.contentResolver
                    // Queries only the display-name column. runCatching turns query failures into
                    // null, use closes the cursor, and an empty cursor also gives null.
                    var name: String? = runCatching {
                        contentResolver.query(uri, arrayOf("_display_name"), null, null, null)?.use { cursor: Cursor ->
                            if (cursor.moveToFirst()) cursor.getString(0) else null
                        }
                    }.getOrNull()
                    if (name == null) {
                        // Falls back to the text after the last slash of the last path segment, or
                        // "Manuscript" when the uri has no path segments.
                        name = uri.lastPathSegment?.substringAfterLast('/') ?: "Manuscript"
                    }
                    // Strips a lowercase suffix, then an uppercase one. "Report.docx" gives
                    // "Report" and "a.DOCX" gives "a", but "a.Docx" stays unchanged.
                    title = name.removeSuffix(".docx").removeSuffix(".DOCX")
                    // The scope is not needed after this point, so its slot is cleared. The uri
                    // and title are spilled because locals do not survive suspension.
                    spillOne = null
                    spillTwo = uri
                    spillThree = title
                    blockIndex = 1
                    // The bytes are read on the IO dispatcher by ReadBytesTask. Resumption comes
                    // back with blockIndex 1 and the bytes as result.
                    bytes = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, ReadBytesTask(importer, uri, null, 0), this)
                    if (bytes === suspended) {
                        return suspended
                    }
                }
                // The bytes may be null, and ImportedDocument receives them as they are.
                ImportedDocument(uri, title, bytes as ByteArray?)
            }
            2 -> {
                // Copies everything from the source into both sinks.
                val source = spillThree as ByteSource
                val secondSink = captured as ByteChannel
                val firstSink = spillFour as ByteChannel
                val scope = spillOne as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                val buffer: ByteArray
                if (blockIndex == 0) {
                    ResultChecks.throwOnFailure(result)
                    // A buffer is borrowed only on a fresh start. Resumed runs reuse it from
                    // spillTwo, and it goes back to the pool on every exit path below.
                    buffer = BufferPools.DEFAULT.borrow() as ByteArray
                } else if (blockIndex == 1 || blockIndex == 2) {
                    buffer = spillTwo as ByteArray
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var failure: Throwable? = null
                try {
                    if (blockIndex != 0) {
                        ResultChecks.throwOnFailure(result)
                    }
                    // The step resumes from blockIndex. 1 means a read just finished and result
                    // holds its count. 2 means both copies finished, which maps to a new read
                    // through the else branch.
                    var step = blockIndex
                    var readResult: Any? = result
                    while (true) {
                        when (step) {
                            0 -> {
                                // Copying ends when the source is closed for reading. This is the
                                // only exit from the loop apart from suspension or a thrown
                                // exception.
                                if (source.isClosedForRead()) {
                                    break
                                }
                                spillOne = scope
                                spillTwo = buffer
                                blockIndex = 1
                                // Reads at most buffer.size bytes. A suspended read resumes at
                                // step 1 with the count as result.
                                readResult = ChannelSupport.readAvailable(source, buffer, buffer.size, this)
                                if (readResult === suspended) {
                                    return suspended
                                }
                                step = 1
                            }
                            1 -> {
                                val count = (readResult as Number).toInt()
                                // Both sinks receive the same slice of the shared buffer. The next
                                // read waits for awaitAll, so the buffer is not overwritten while
                                // the copies run. For example, a read of 8 bytes starts two copy
                                // tasks for bytes 0 to 7. A count of 0 or less skips copying and
                                // reads again.
                                if (count > 0) {
                                    val first = CoroutineBuilders.async(scope, null, CopyChunkTask(firstSink, buffer, count, null, 0), 3)
                                    val second = CoroutineBuilders.async(scope, null, CopyChunkTask(secondSink, buffer, count, null, 1), 3)
                                    val copies = listOf(first, second)
                                    spillOne = scope
                                    spillTwo = buffer
                                    blockIndex = 2
                                    if (AwaitSupport.awaitAll(copies, this) === suspended) {
                                        return suspended
                                    }
                                }
                                step = 0
                            }
                            else -> step = 0
                        }
                    }
                    // A source that closed with a cause is treated as a failure and goes through
                    // the failure path.
                    val cause = source.closedCause()
                    if (cause != null) {
                        throw cause
                    }
                } catch (e: Throwable) {
                    failure = e
                }
                // A failure is passed on by cancelling the source and closing both sinks with it,
                // rather than rethrown. If that handoff itself throws, the buffer is recycled,
                // both sinks are closed and that new exception propagates.
                if (failure != null) {
                    try {
                        source.cancel(failure)
                        firstSink.close(failure)
                        secondSink.close(failure)
                    } catch (e: Throwable) {
                        BufferPools.DEFAULT.recycle(buffer)
                        firstSink.close()
                        secondSink.close()
                        throw e
                    }
                }
                // Every path that does not throw recycles the buffer, closes both sinks and
                // finishes with Unit.
                BufferPools.DEFAULT.recycle(buffer)
                firstSink.close()
                secondSink.close()
                Unit
            }
            3 -> {
                // Runs the writer block in a child job, then flushes and closes the channel.
                val sink = captured as ByteChannel
                val scope = spillOne as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                var writerJob: ChildJob? = null
                var writeFailure: Throwable? = null
                var closeFailure: Throwable? = null
                // 0 run the writer, 1 finish it, 2 handle its failure, 3 and 4 flush and close, 5 flush, close and rethrow
                var step: Int
                when (blockIndex) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The writer runs under a child of the scope's job, so it can be
                        // completed, cancelled and joined on its own.
                        writerJob = ChildJob(CoroutineFunctions.job(scope!!.coroutineContext))
                        step = 0
                    }
                    1 -> {
                        writerJob = spillTwo as ChildJob
                        // Resuming after the writer block, success goes to step 1 to finish the
                        // job and failure goes to step 2 to cancel it.
                        step = try {
                            ResultChecks.throwOnFailure(result)
                            1
                        } catch (e: Throwable) {
                            writeFailure = e
                            2
                        }
                    }
                    // Resuming after the join that follows success, the block goes on to flush and
                    // close.
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        step = 3
                    }
                    3, 5 -> {
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            // Failures while closing the channel are ignored.
                        }
                        return Unit
                    }
                    4 -> {
                        ResultChecks.throwOnFailure(result)
                        step = 4
                    }
                    // Resuming after the join that follows a failed cancel or close. The saved
                    // close failure is restored and rethrown after the final flush.
                    6 -> {
                        closeFailure = spillThree as Throwable
                        ResultChecks.throwOnFailure(result)
                        step = 5
                    }
                    // Resuming after the final flush: flush errors are discarded and the earlier
                    // close failure propagates.
                    7 -> {
                        val pending = spillThree as Throwable
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            // Failures while closing the channel are ignored.
                        }
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    when (step) {
                        0 -> {
                            step = try {
                                val block = spillFour as Function2<Any?, Any?, Any?>
                                // The writer block runs in the scope's context extended by the
                                // child job, with a WriterScope over the sink as its receiver.
                                val writerContext = scope!!.coroutineContext.plus(writerJob!!)
                                val writerScope = WriterScope(sink, writerContext)
                                spillOne = scope
                                spillTwo = writerJob
                                blockIndex = 1
                                if (block.invoke(writerScope, this) === suspended) {
                                    return suspended
                                }
                                1
                            } catch (e: Throwable) {
                                writeFailure = e
                                2
                            }
                        }
                        1 -> {
                            try {
                                writerJob!!.complete()
                                // If the parent job was cancelled while writing, the sink is
                                // closed with that cancellation exception before the join.
                                if (CoroutineFunctions.job(scope!!.coroutineContext).isCancelled) {
                                    sink.close(CoroutineFunctions.job(scope.coroutineContext).cancellationException())
                                }
                            } catch (e: Throwable) {
                                writeFailure = e
                                step = 2
                                continue
                            }
                            spillOne = scope
                            // writerJob is not restored at index 2, so its slot is released before
                            // joining.
                            spillTwo = null
                            blockIndex = 2
                            if (writerJob!!.join(this) === suspended) {
                                return suspended
                            }
                            step = 3
                        }
                        2 -> {
                            // Example: the writer throws, the job is cancelled and the sink closed
                            // with the failure, then index 4 joins, index 5 flushes and closes,
                            // and the block returns Unit. The writer's failure is not rethrown.
                            // Only a failure of this cancel or close is rethrown, through step 5.
                            val failure = writeFailure!!
                            try {
                                writerJob!!.cancel(SupportFunctions.cancellationException("Exception thrown while writing to channel", failure))
                                sink.close(failure)
                            } catch (e: Throwable) {
                                closeFailure = e
                                spillOne = scope
                                spillTwo = null
                                spillThree = e
                                blockIndex = 6
                                if (writerJob!!.join(this) === suspended) {
                                    return suspended
                                }
                                step = 5
                                continue
                            }
                            spillOne = scope
                            spillTwo = null
                            blockIndex = 4
                            if (writerJob!!.join(this) === suspended) {
                                return suspended
                            }
                            step = 4
                        }
                        // Step 3 follows a normal finish and step 4 follows a handled write
                        // failure. Both flush and close, ignore errors and return Unit. They
                        // differ only in the resume index, 3 or 5.
                        3, 4 -> {
                            try {
                                spillOne = null
                                spillTwo = null
                                spillThree = null
                                blockIndex = if (step == 3) 3 else 5
                                if (sink.flushAndClose(this) === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                // Failures while closing the channel are ignored.
                            }
                            return Unit
                        }
                        else -> {
                            // Flushes and closes even after a close failure, saving that failure
                            // in spillThree so that index 7 can rethrow it after resuming.
                            val pending = closeFailure!!
                            try {
                                spillOne = null
                                spillTwo = null
                                spillThree = pending
                                blockIndex = 7
                                if (sink.flushAndClose(this) === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                // Failures while closing the channel are ignored.
                            }
                            throw pending
                        }
                    }
                }
            }
            4 -> {
                // Collects changes of a value state into the text field and releases the field
                // state on every exit: normal completion, failure before suspending and failure
                // after resuming.
                val fieldState = spillOne as TextFieldState
                val suspended = COROUTINE_SUSPENDED
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        TextFieldSupport.release(fieldState)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val valueState = spillTwo as MutableValue
                        val reader = ValueReader(valueState, 2)
                        // Wraps the reader in a kind-11 task, so the flow emits the current value
                        // and then each changed value after a change notification, as done in
                        // runAndDispose.
                        val task = SuspendTask(reader, null)
                        val flow = LambdaFlow(1, task)
                        val service = spillThree as TextServiceRef
                        val editValue = spillFour as EditValue
                        val imeConfig = captured as ImeConfig
                        // The collector receives the field state, the text service, the edit value
                        // and the IME configuration for each value the flow emits.
                        val collector = TextStateCollector(fieldState, service, editValue, imeConfig, 1)
                        blockIndex = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        TextFieldSupport.release(fieldState)
                        throw e
                    }
                }
                TextFieldSupport.release(fieldState)
                Unit
            }
            5 -> {
                // Brings the cursor rectangle at the end of the selection into view.
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val requester = spillOne as BringIntoViewRequester
                    val editorValue = spillTwo as EditorValue
                    val layoutInputs = (spillThree as TextFieldState).layoutCache
                    val layout = (spillFour as LayoutResultHolder).value
                    val offsetMap = captured as OffsetMap
                    // blockIndex is set before the bounds are computed, so resuming after
                    // bringIntoView only checks the result.
                    blockIndex = 1
                    var offset = offsetMap.toTransformed(TextRangeSupport.end(editorValue.selection))
                    val bounds: Bounds
                    // An offset inside the text uses its own cursor rectangle. At the end of
                    // non-empty text, the last character's offset is used: with "abc" and a
                    // selection ending at 3, cursorRect(2) is taken. Empty text gets a rectangle
                    // one unit wide at the origin.
                    if (offset < layout.layoutInput.annotatedText.plainText.length) {
                        bounds = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        offset--
                        bounds = layout.cursorRect(offset)
                    } else {
                        // The height is the low 32 bits of the packed default size, read as an
                        // integer and converted to a float.
                        val height = (TextLayoutSupport.defaultSize(
                            layoutInputs.style as TextStyleSpec,
                            layoutInputs.density as DensitySpec,
                            layoutInputs.fontResolver as FontResolverSpec,
                        ) and 0xffffffffL).toInt().toFloat()
                        bounds = Bounds(0.0f, 0.0f, 1.0f, height)
                    }
                    val outcome = requester.bringIntoView(bounds, this)
                    // Equivalent to checking whether bringIntoView itself suspended.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                unit
            }
            // Writes the content through the body writer, with the content type, charset and
            // channel scope as arguments, and returns Unit after resuming.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channelScope = spillOne as WriterChannelScope
                    val writer = spillTwo as BodyWriter
                    val content = spillThree as ContentSource
                    val contentType = spillFour as ContentTypeRef
                    val charset = captured as Charset
                    // The channel scope is not needed after resuming, so it is cleared before the
                    // write may suspend.
                    spillOne = null
                    blockIndex = 1
                    if (writer.write(content, contentType, charset, channelScope, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            7 -> {
                // Logs the request body, or a placeholder when it cannot be read.
                val logger = captured as LogSink
                val builder = spillFour as StringBuilder
                val suspended = COROUTINE_SUSPENDED
                var body: Any? = null
                // Stays true unless reading the body fails. A failed read still produces a log
                // entry, with a placeholder in place of the body.
                var bodyRead = true
                val charset: Charset
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The charset is restored from spillOne, where it was saved before the read
                    // suspended.
                    charset = spillOne as Charset
                    try {
                        ResultChecks.throwOnFailure(result)
                        body = result
                    } catch (e: Throwable) {
                        bodyRead = false
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel: ByteChannel
                    try {
                        // If the inputs cannot be read, the header text built so far is still
                        // logged and flushed before the exception propagates.
                        channel = spillTwo as ByteChannel
                        charset = spillThree as Charset
                    } catch (e: Throwable) {
                        logger.log(builder.toString())
                        logger.flush()
                        throw e
                    }
                    try {
                        spillOne = charset
                        blockIndex = 1
                        body = ChannelSupport.readRemaining(channel, this)
                        if (body === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        bodyRead = false
                    }
                }
                // Text is null when the read failed or decoding the packet as text threw. In both
                // cases the placeholder is logged instead.
                val text: String? = if (!bodyRead) {
                    null
                } else {
                    try {
                        BufferSupport.readText(body as PacketBuffer, charset, 2)
                    } catch (e: Throwable) {
                        null
                    }
                }
                try {
                    val shown = text ?: "[request body omitted]"
                    // Appends the lines BODY START, the body or placeholder, then BODY END, each
                    // separated by a newline, after the existing builder content.
                    builder.append("BODY START")
                        .append('\n')
                        .append(shown)
                        .append('\n')
                        .append("BODY END")
                } catch (e: Throwable) {
                    logger.log(builder.toString())
                    logger.flush()
                    throw e
                }
                // Every path, normal or exceptional, logs the builder once and flushes the logger.
                logger.log(builder.toString())
                logger.flush()
                Unit
            }
            8 -> {
                // Redeems the entered store code and publishes the matching message key.
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val service = spillOne as StoreCodeService
                    // The code is the current string in spillThree's state and is passed unchanged
                    // to redeem.
                    val code = (spillThree as MutableValue).value as String
                    blockIndex = 1
                    outcome = service.redeem(code, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val redeemResult = outcome as RedeemResult
                (spillFour as MutableValue).value = false
                val messageState = captured as MutableValue
                val accepted = RedeemAccepted.INSTANCE
                // Accepted maps to one key, a rejection maps by its reason's ordinal (0 to 3) to
                // four keys, and unavailable maps to its own key. Any other result, or a rejection
                // ordinal above 3, throws NoWhenBranchMatchedException.
                val messageKey: String = if (redeemResult == accepted) {
                    "storeCodeAccepted"
                } else if (redeemResult is RedeemRejected) {
                    when (redeemResult.reason.ordinal) {
                        0 -> "storeCodeInvalid"
                        1 -> "storeCodeExpired"
                        2 -> "storeCodeUsed"
                        3 -> "storeCodeSameEdition"
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else if (redeemResult is RedeemUnavailable) {
                    "storeCodeUnavailable"
                } else {
                    throw NoWhenBranchMatchedException()
                }
                messageState.value = messageKey
                // The success callback runs only for an accepted code, after the message key is
                // published.
                if (redeemResult == accepted) {
                    (spillTwo as Function0<Any?>).invoke()
                }
                Unit
            }
            9 -> {
                // Calls a SubmitCore function in the JS engine with the given arguments.
                val args = captured as Array<Any?>
                val functionName = spillThree as String
                val bridge = spillFour as SubmitCoreBridge
                val quickJs: QuickJs = bridge.quickJs
                val suspended = COROUTINE_SUSPENDED
                val evaluated: Any?
                val engine: QuickJs
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    engine = spillOne as QuickJs
                    try {
                        ResultChecks.throwOnFailure(result)
                        evaluated = result
                    } catch (e: Throwable) {
                        bridge.pendingArgs = arrayOfNulls<Any>(0)
                        quickJs.gc()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Only names accepted by CALL_FILTER are spliced into the script. Any other
                    // name is reported as an IllegalStateException, and the block returns null
                    // without touching the engine.
                    if (!SubmitCoreBridge.CALL_FILTER.accepts(functionName)) {
                        throw IllegalStateException("not a SubmitCore call: " + functionName)
                        return null
                    }
                    // The arguments are held on the bridge as a copy while the script runs, and
                    // are reset to an empty array at every exit below.
                    bridge.pendingArgs = Arrays.copyOf(args, args.size)
                    try {
                        // The script lists argument indexes, not values. With functionName "f" and
                        // two arguments, it calls SubmitCore.f with entries for indexes 0 and 1,
                        // joined by commas and each formatted by ArgumentReference. With no
                        // arguments, the range 0 to -1 is empty and the call becomes
                        // SubmitCore.f().
                        val lastIndex = args.size - 1
                        val script = "SubmitCore." + functionName + "(" +
                            CollectionSupport.joinToString(IntStepRange(0, lastIndex, 1), ",", null, null, ArgumentReference(21), 30) +
                            ")"
                        // The engine and bridge are spilled, so a resumed run at index 1 can
                        // finish the conversion and cleanup.
                        spillOne = quickJs
                        spillTwo = bridge
                        blockIndex = 1
                        evaluated = quickJs.evaluateInternal(script, "call.js", false, this)
                        if (evaluated === suspended) {
                            return suspended
                        }
                        engine = quickJs
                    } catch (e: Throwable) {
                        bridge.pendingArgs = arrayOfNulls<Any>(0)
                        quickJs.gc()
                        throw e
                    }
                }
                val converted: Any?
                try {
                    // Converts the script result to the expected type, using FallbackCast with the
                    // engine for values that do not match. An unsigned byte array is returned as a
                    // plain ByteArray view.
                    val cast = castValueOr(evaluated, ResultTypes.expectedType(), FallbackCast(engine, 1))
                    converted = if (cast is UByteArray) cast.asByteArray() else cast
                } catch (e: Throwable) {
                    bridge.pendingArgs = arrayOfNulls<Any>(0)
                    quickJs.gc()
                    throw e
                }
                // Normal completion also clears the pending arguments and triggers engine garbage
                // collection, as each failure path does.
                bridge.pendingArgs = arrayOfNulls<Any>(0)
                quickJs.gc()
                converted
            }
            10 -> {
                // Registers the recomposer as running for the lifetime of the runner block.
                val suspended = COROUTINE_SUSPENDED
                val runnerJob: JobHandle
                val observerHandle: ObserverHandle
                val failure: Throwable?
                if (blockIndex == 0) {
                    ResultChecks.throwOnFailure(result)
                    runnerJob = CoroutineFunctions.job((spillOne as CoroutineScope).coroutineContext)
                    val recomposer = spillThree as RecomposerCore
                    // Under the state lock, the start is refused if the recomposer has a close
                    // cause, is at or below ShuttingDown, or already has a runner job. Otherwise
                    // this job is recorded as the runner.
                    synchronized(recomposer.stateLock) {
                        val closeCause = recomposer.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((recomposer.stateFlow.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = runnerJob
                        if (recomposer.deriveStateLocked() != null) {
                            throw IllegalStateException("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The apply observer is added to the global list under the snapshot lock after
                    // a no-op advance. observerHandle later removes it through dispose.
                    val applyObserver = IndexedLambda(21, spillThree as RecomposerCore)
                    SnapshotGlobals.advance(SnapshotGlobals.NO_OP)
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers = CollectionSupport.plus(SnapshotGlobals.applyObservers, applyObserver)
                    }
                    observerHandle = ObserverHandle(applyObserver)
                    val info = (spillThree as RecomposerCore).info
                    // Adds this recomposer to the shared ordered set of running ones.
                    do {
                        val running = RecomposerCore.RUNNING
                        val current = running.value as OrderedSet
                        val end = ChainEnd.INSTANCE
                        val links = current.links
                        val updated: OrderedSet
                        // Adding is idempotent. For an empty set, the element becomes both first
                        // and last with both links at the end marker. Otherwise, with {A} and new
                        // B, A's node becomes (previous, B), B gets (A, end) and B becomes last.
                        // Retries until compareAndSet succeeds, or stops when nothing changed.
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val newLinks = links.withEntry(info, LinkNode(end, end))
                            updated = OrderedSet(info, info, newLinks)
                        } else {
                            val last = current.lastElement
                            val lastNode = links.get(last)!!
                            val previous = (lastNode as LinkNode).previous
                            val newLinks = links.withEntry(last, LinkNode(previous, info)).withEntry(info, LinkNode(last, end))
                            updated = OrderedSet(current.firstElement, info, newLinks)
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    failure = try {
                        val recomposer = spillThree as RecomposerCore
                        // Every scope found in the known compositions' slot tables is invalidated,
                        // so all of them recompose under this runner.
                        val compositions = synchronized(recomposer.stateLock) {
                            recomposer.knownCompositionsLocked()
                        }
                        val size = compositions.size
                        for (index in 0 until size) {
                            for (slot in (compositions[index] as CompositionRef).slotTable.slots) {
                                val scopeRef = if (slot is ScopeRef) slot else null
                                if (scopeRef != null) {
                                    val owner = scopeRef.composition
                                    owner?.invalidate(scopeRef, null)
                                }
                            }
                        }
                        val runBlock = spillFour as RecomposeBlock
                        val frameClock = captured as FrameClock
                        // The runner block gets the recompose block and frame clock and runs
                        // inside coroutineScope. The job and observer handle are spilled for
                        // cleanup after resuming.
                        val runner = RunnerBlock(runBlock, frameClock, null, 15)
                        spillOne = runnerJob
                        spillTwo = observerHandle
                        blockIndex = 1
                        if (ScopeBuilders.coroutineScope(runner, this) === suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerHandle = spillTwo as ObserverHandle
                    runnerJob = spillOne as JobHandle
                    failure = try {
                        ResultChecks.throwOnFailure(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Cleanup runs after success or failure: the observer is disposed, the runner job
                // is cleared only if it is still this one, and the recomposer leaves the running
                // set before any failure is rethrown.
                observerHandle.dispose()
                val recomposer = spillThree as RecomposerCore
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === runnerJob) {
                        recomposer.runnerJob = null
                    }
                    if (recomposer.deriveStateLocked() != null) {
                        throw IllegalStateException("called outside of runRecomposeAndApplyChanges")
                    }
                }
                SupportFunctions.removeRunning((spillThree as RecomposerCore).info)
                if (failure != null) {
                    throw failure
                }
                Unit
            }
            // The observing block keeps its own state in the spill fields through runAndDispose.
            11 -> runAndDispose(result)
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = spillOne as CoroutineScope
                    val pointerScope = spillTwo as PointerScope
                    val gestureState = spillThree as GestureState
                    val handlers = spillFour as GestureHandlers
                    val settings = captured as PointerSettings
                    // The gesture block gets the scope, gesture state, handlers and settings, and
                    // awaitEachGesture runs it on the pointer scope.
                    val gesture = GestureBlock(scope, gestureState, handlers, settings, null)
                    blockIndex = 1
                    if (CoroutineFunctions.awaitEachGesture(pointerScope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                // Applies drag events until the final one, tracking velocity along the way.
                val converter = spillFour as ScrollLogic
                val eventRef = captured as ObjectRef
                val controller = spillThree as DragController
                val suspended = COROUTINE_SUSPENDED
                var dragScope: DragScopeLike? = null
                var received: Any? = null
                var resumedScope: DragScopeLike? = null
                var resumedRef: ObjectRef? = null
                var resuming: Boolean
                if (blockIndex != 0) {
                    if (blockIndex != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    resumedRef = spillTwo as ObjectRef
                    resumedScope = spillOne as DragScopeLike
                    ResultChecks.throwOnFailure(result)
                    received = result
                    resuming = true
                } else {
                    ResultChecks.throwOnFailure(result)
                    dragScope = spillOne as DragScopeLike
                    // A fresh run first applies the starting event's delta through dragBy,
                    // converting it through the scroll logic in both directions.
                    val delta = converter.toFloat(converter.reverseOffset((eventRef.element as DragEvent).delta))
                    val logic = controller.scrollLogic
                    logic.applyResult(logic.reverseOffset(dragScope.dragBy(1, logic.toOffset(logic.reverseDelta(delta)))))
                    resuming = false
                }
                while (true) {
                    // On resume, the received event replaces the current one. Its packed delta
                    // feeds the x tracker from the high 32 bits and the y tracker from the low 32
                    // bits, each read as float bits at the event's time.
                    if (resuming) {
                        resumedRef!!.element = received
                        val event = eventRef.element as DragEvent
                        val trackers = controller.velocitySlots
                        val time = event.timeMillis
                        val offset = event.delta
                        (trackers.first as VelocityTracker1D).addPoint(Float.fromBits((offset shr 32).toInt()), time)
                        (trackers.second as VelocityTracker1D).addPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                        // At most one more queued event is taken, fed to the trackers and merged
                        // into the current event, so its delta is applied in the same dragBy.
                        val next = DragController.pollEvent(controller.events)
                        if (next != null) {
                            val nextTrackers = controller.velocitySlots
                            val nextTime = next.timeMillis
                            val nextOffset = next.delta
                            (nextTrackers.first as VelocityTracker1D).addPoint(Float.fromBits((nextOffset shr 32).toInt()), nextTime)
                            (nextTrackers.second as VelocityTracker1D).addPoint(Float.fromBits((nextOffset and 0xffffffffL).toInt()), nextTime)
                            eventRef.element = (eventRef.element as DragEvent).merge(next)
                        }
                        val delta = converter.toFloat(converter.reverseOffset((eventRef.element as DragEvent).delta))
                        val logic = controller.scrollLogic
                        logic.applyResult(logic.reverseOffset(resumedScope!!.dragBy(1, logic.toOffset(logic.reverseDelta(delta)))))
                        dragScope = resumedScope
                        resuming = false
                        continue
                    }
                    // The drag ends with Unit once the current event, possibly merged, is final.
                    if ((eventRef.element as DragEvent).isFinal) {
                        return Unit
                    }
                    val events = controller.events
                    spillOne = dragScope
                    spillTwo = eventRef
                    blockIndex = 1
                    // Waits for the next event from the controller's queue. The drag scope and
                    // event holder are spilled so a resumed run continues in the branch above.
                    received = ScopeBuilders.coroutineScope(SuspendBlock(events, null, 21), this)
                    if (received === suspended) {
                        return suspended
                    }
                    resumedScope = dragScope
                    resumedRef = eventRef
                    resuming = true
                }
            }
        }
    }
}
