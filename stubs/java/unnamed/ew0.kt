// Stands in for a merged helper class. Its Compose members: X is Modifier.testTag, e is LaunchedEffect
// (block, composer, key), v is currentValueOf(node, local) (these nodes are never attached to a
// composition, so a local has its default value).
package unnamed

object ew0 {
    @JvmStatic fun X(modifier: Any?, tag: String): ModifierChain = Modifiers.testTag(modifier, tag)

    @JvmStatic fun e(block: Any, composer: Composer, key: Any?) = Effects.launchedEffect(block, composer, key)

    @JvmStatic fun v(node: da1, local: LocalKey): Any? = local.defaultValue()
}
