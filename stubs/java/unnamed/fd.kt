// Stands in for a merged class: built with a kind it is Arrangement.spacedBy's alignment function (see
// AlignmentLambda); c throws kotlin's NoWhenBranchMatchedException, q an IllegalStateException.
package unnamed

class fd(kind: Int) : AlignmentLambda(kind) {
    companion object {
        @JvmStatic fun c(): Nothing = throw NoWhenBranchMatchedException()

        @JvmStatic fun q(message: String): Nothing = throw IllegalStateException(message)
    }
}
