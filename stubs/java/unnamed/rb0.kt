// Stands in for kotlin.collections' emptyMap() under a merged name (g).
package unnamed

object rb0 {
    @JvmField
    val g: Map<Any?, Any?> = emptyMap()
}
