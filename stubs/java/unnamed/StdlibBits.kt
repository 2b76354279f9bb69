// Stands in for the stdlib calls the runtime and layout files make through merged helper classes:
// Preconditions.throwIllegalState (error()), Checks.fail (check()).
package unnamed

object Preconditions {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    // SuspendTask and SuspendSiteCoroutine: check(), error(), require(), a Nothing call that
    // returned, and a when without a matching branch.
    @JvmStatic fun check(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic fun nothingReturned(): Nothing = throw NothingValueException()

    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
