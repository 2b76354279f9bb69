// Stands in for kotlin.jvm.internal.Reflection: a is getOrCreateKotlinClass, d is typeOf. The
// answers carry the real KClass and KType (pp and ip2).
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

object nv1 {
    @JvmStatic
    fun a(type: Class<*>): pp = pp(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type))

    @JvmStatic
    fun d(type: Class<*>): ip2 = ip2(kotlin.jvm.internal.Reflection.typeOf(type))
}

/** Stands in for KClass: it carries the real one. */
class pp(@JvmField val kclass: KClass<*>) {
    override fun equals(other: Any?): Boolean = other is pp && other.kclass == kclass

    override fun hashCode(): Int = kclass.hashCode()

    override fun toString(): String = kclass.toString()
}

/** Stands in for KType: it carries the real one. */
class ip2(@JvmField val ktype: KType) {
    override fun equals(other: Any?): Boolean = other is ip2 && other.ktype == ktype

    override fun hashCode(): Int = ktype.hashCode()

    override fun toString(): String = ktype.toString()
}
