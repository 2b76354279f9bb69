package unnamed

// The layouts and texts the app's own screen lambdas emit, in the shape the compiled screens emit them:
// a layout node is started, given its measure policy, locals, key hash and modifier, filled and ended.
internal object ScreenKit {
    private fun layout(composer: Composer, policy: Any, modifier: Any?, content: () -> Unit) {
        val keyHash = java.lang.Long.hashCode(composer.T)
        val locals = composer.l()
        val materialized = dw0.A(composer, modifier)
        composer.X()
        if (composer.S) composer.k() else composer.h0()
        w90.L(e02.m, composer, policy)
        w90.L(e02.l, composer, locals)
        w90.L(e02.n, composer, keyHash)
        w90.K(composer)
        w90.L(e02.k, composer, materialized)
        content()
        composer.p(true)
    }

    /** Column(modifier, verticalArrangement = spacedBy(spacing)) { content() } */
    fun column(composer: Composer, spacing: Float, modifier: Any?, content: () -> Unit) =
        layout(composer, vr.a(jd(spacing, true, fd(1)), nk0.v, composer, 6), modifier, content)

    /** Row(modifier, horizontalArrangement = spacedBy(spacing), verticalAlignment = CenterVertically) { content() } */
    fun row(composer: Composer, spacing: Float, modifier: Any?, content: () -> Unit) =
        layout(composer, fz1.a(jd(spacing, true, fd(1)), nk0.t, composer, 54), modifier, content)

    fun typography(composer: Composer): Typography = composer.j(LocalTypography.current) as Typography

    fun colors(composer: Composer): ThemeColors = composer.j(ThemeProviderKt.LocalThemeColors) as ThemeColors

    /** Text(text, modifier, color, fontWeight, style) */
    fun text(composer: Composer, text: String?, color: Long, style: TextStyle?, modifier: Any? = null, weight: FontWeight? = null) =
        TextKt.Text(text, modifier, color, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 131064)

    /** A group keyed [key] around [content], so what it remembers keeps apart from its neighbours. */
    fun group(composer: Composer, key: Int, content: () -> Unit) {
        composer.V(key)
        content()
        composer.p(false)
    }
}
