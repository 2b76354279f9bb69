// Stands in for Kotlin's error(): SharedLambda.fail throws IllegalStateException with the message.
package unnamed

class SharedLambda {
    companion object {
        @JvmStatic
        fun fail(message: Any): Nothing = throw IllegalStateException(message.toString())
    }
}
