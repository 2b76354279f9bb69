// Stands in for a merged helper class. Its Compose members: A is materializeModifier, I padding
// (horizontal, vertical), K padding(start, top, end) with its $default mask, n a modifier built
// from a block (kept on the chain, not run).
package unnamed

object dw0 {
    @JvmStatic fun A(composer: Composer, modifier: Any?): ModifierChain = Modifiers.materialize(composer, modifier)

    @JvmStatic fun I(modifier: Any?, horizontal: Float, vertical: Float): ModifierChain = Modifiers.padding(modifier, horizontal, vertical)

    @JvmStatic fun K(modifier: Any?, start: Float, top: Float, end: Float, mask: Int): ModifierChain =
        Modifiers.padding(modifier, start, top, end, mask)

    @JvmStatic fun n(modifier: Any?, block: Any?): ModifierChain = Modifiers.drawBlock(modifier, block)

    /** The accepted-purchase key of a purchase token (ActionInvoker kind 1). */
    @JvmStatic fun e0(purchaseToken: String): String = purchaseToken.toTokenKey()
}
