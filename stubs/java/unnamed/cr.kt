// Stands in for kotlin.collections' collectionSizeOrDefault under a merged name (U).
package unnamed

object cr {
    @JvmStatic
    fun U(iterable: Iterable<*>, default: Int): Int = CollectionUtil.sizeOrDefault(iterable, default)
}
