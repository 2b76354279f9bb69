// Stands in for the stdlib calls the runtime and layout files make through merged helper classes:
// ListUtils.single (List.single), Preconditions.throwIllegalState (error()), Checks.fail (check()).
package unnamed

object ListUtils {
    @JvmStatic fun single(list: List<*>): Any? = list.single()
}

object Preconditions {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
