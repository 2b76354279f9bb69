package unnamed

import kotlin.coroutines.Continuation

// What ProfileSyncSuspendLambda and FlagSyncSuspendLambda call. Their steps take the caller's
// continuation, as compiled suspend functions do, and return the result or COROUTINE_SUSPENDED.

interface ProfileSyncHost {
    val syncer: ProfileSyncer
}

interface ProfileSyncer {
    val pushSync: SyncStep
    val pullSync: SyncStep
}

interface SyncStep {
    fun execute(completion: Continuation<Any?>): Any?

    fun perform(completion: Continuation<Any?>): Any? = execute(completion)
}

interface FlagSyncer {
    fun updateFlag(enabled: Boolean, completion: Continuation<Any?>): Any?

    fun syncFlag(enabled: Boolean, completion: Continuation<Any?>): Any?
}

/** Holds the current RsState. */
interface RsStateHolder {
    val value: Any?
}

interface RsState {
    val enabled: Boolean
}
