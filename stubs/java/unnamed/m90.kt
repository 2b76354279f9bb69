// Stands in for a merged helper class; its Compose member S is mutableStateOf.
package unnamed

object m90 {
    @JvmStatic fun S(value: Any?): ad1 = Effects.mutableStateOf(value)
}
