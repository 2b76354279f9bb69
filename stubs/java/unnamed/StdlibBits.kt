// Stands in for the stdlib calls the runtime and layout files make through merged helper classes:
// Preconditions.throwIllegalState (error()), Checks.fail (check()).
package unnamed

object Preconditions {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
