// Stands in for kotlin.collections map builders under a merged name: U mapOf(pairs), W toMap.
package unnamed

object l81 {
    @JvmStatic
    fun U(vararg pairs: LicenseInfo<*, *>): Map<Any?, Any?> = mapOf(*pairs.map { it.toPair() }.toTypedArray())

    @JvmStatic
    fun W(pairs: Iterable<LicenseInfo<*, *>>): Map<Any?, Any?> = MapUtils.toMap(pairs)
}
