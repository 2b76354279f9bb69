/*
 * Builds the settings and paywall icons as vector images, each created on first access through a
 * lazy property and then reused. Every icon goes through icon(), which makes one 24 x 24 builder,
 * collects all the shape helpers' subpaths into a single path with one solid brush, and builds it.
 * The helpers (ring, circle, checkMark, rect, page) only add subpaths to the PathBuilder they
 * extend, so an icon is the sum of the helper calls in its block. SpacerKt and AccountIcons hand
 * two of these icons to callers that look them up by getter.
 */
package unnamed

// The icons the settings and paywall screens get from icon getters (BitUtils.ownedIcon/checkIcon/
// oneTimeIcon, RefreshIcons, ContentIcons.noteIcon/B, CoroutineLauncher.documentIcon/C, SpacerKt,
// AccountIcons, PreferenceRowGroup.freeIcon, DocxParser.p): plain shapes on a 24 x 24 grid, built
// once through the ImageVector builder. The host shows an icon's name, not its shape.
object AppIcons {
    private fun icon(name: String, path: PathBuilder.() -> Unit): ImageVector {
        val builder = ImageVectorBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        // All subpaths share one path and one brush, so every part of an icon has the same colour.
        ImageVectorBuilder.addPath(builder, PathBuilder(2).apply(path).nodes, SolidColorBrush(fr.b))
        return builder.build()
    }

    /** A ring of radius [r] around (12, 12), drawn as the outer circle and the inner one reversed. */
    private fun PathBuilder.ring(r: Float, width: Float) {
        // The inner circle winds the other way, so under a non-zero fill rule the band between the
        // two circles is filled and the middle is left empty.
        circle(12f, 12f, r, true)
        circle(12f, 12f, r - width, false)
    }

    private fun PathBuilder.circle(cx: Float, cy: Float, r: Float, clockwise: Boolean) {
        // 0.552 is the usual control distance for drawing a quarter circle as a cubic Bézier; for
        // r = 10, k = 5.52.
        val k = r * 0.552f
        // s mirrors the x offsets: with 1 the path runs from the top to the right side first, with
        // -1 to the left side, which reverses the winding.
        val s = if (clockwise) 1f else -1f
        moveTo(cx, cy - r)
        curveTo(cx + s * k, cy - r, cx + s * r, cy - k, cx + s * r, cy)
        curveTo(cx + s * r, cy + k, cx + s * k, cy + r, cx, cy + r)
        curveTo(cx - s * k, cy + r, cx - s * r, cy + k, cx - s * r, cy)
        curveTo(cx - s * r, cy - k, cx - s * k, cy - r, cx, cy - r)
        close()
    }

    private fun PathBuilder.checkMark(x: Float, y: Float, size: Float) {
        // The tick is drawn on a 16-unit grid scaled to size; for owned, size 10 gives u = 0.625,
        // so the tick's tip lands at 7 + 14.5 × 0.625 ≈ 16.06.
        val u = size / 16f
        moveTo(x, y + 8.5f * u)
        lineTo(x + 1.5f * u, y + 7f * u)
        lineTo(x + 5.5f * u, y + 11f * u)
        lineTo(x + 14.5f * u, y + 2f * u)
        lineTo(x + 16f * u, y + 3.5f * u)
        lineTo(x + 5.5f * u, y + 14f * u)
        close()
    }

    /**
     * Runs top-left, top-right, bottom-right, bottom-left, so it winds the same way as a clockwise
     * circle.
     */
    private fun PathBuilder.rect(left: Float, top: Float, right: Float, bottom: Float) {
        moveTo(left, top)
        horizontalLineTo(right)
        verticalLineTo(bottom)
        horizontalLineTo(left)
        close()
    }

    /** A page with its top-right corner folded. */
    private fun PathBuilder.page() {
        // The diagonal from (14, 2) to (20, 8) cuts off the folded corner.
        moveTo(5f, 2f)
        horizontalLineTo(14f)
        lineTo(20f, 8f)
        verticalLineTo(22f)
        horizontalLineTo(5f)
        close()
    }

    /**
     * With size 16 the grid unit is 1, so the tick spans 4 to 20 in both directions.
     */
    @JvmStatic val check: ImageVector by lazy { icon("Outlined.Check") { checkMark(4f, 4f, 16f) } }

    @JvmStatic val owned: ImageVector by lazy { icon("Outlined.Verified") { ring(10f, 2f); checkMark(7f, 7f, 10f) } }

    @JvmStatic val oneTime: ImageVector by lazy { icon("Outlined.Sell") { moveTo(3f, 3f); horizontalLineTo(12f); lineTo(21f, 12f); lineTo(12f, 21f); lineTo(3f, 12f); close() } }

    @JvmStatic val free: ImageVector by lazy { icon("Outlined.Star") { moveTo(12f, 2f); lineTo(15f, 9f); lineTo(22f, 9.5f); lineTo(16.5f, 14f); lineTo(18f, 21f); lineTo(12f, 17f); lineTo(6f, 21f); lineTo(7.5f, 14f); lineTo(2f, 9.5f); lineTo(9f, 9f); close() } }

    /**
     * Two bars 1.5 high stand for lines of text on the page.
     */
    @JvmStatic val document: ImageVector by lazy { icon("Outlined.Description") { page(); rect(8f, 12f, 16f, 13.5f); rect(8f, 16f, 16f, 17.5f) } }

    @JvmStatic val contact: ImageVector by lazy { icon("Outlined.Email") { rect(2f, 4f, 22f, 20f); moveTo(4f, 6f); lineTo(12f, 11f); lineTo(20f, 6f); lineTo(20f, 8f); lineTo(12f, 13f); lineTo(4f, 8f); close() } }

    @JvmStatic val note: ImageVector by lazy { icon("Outlined.Info") { ring(10f, 2f); rect(11f, 10f, 13f, 17f); rect(11f, 7f, 13f, 9f) } }

    /**
     * A smaller ring of radius 8 with a triangle at the top right as the arrowhead.
     */
    @JvmStatic val refresh: ImageVector by lazy { icon("Outlined.Refresh") { ring(8f, 2f); moveTo(14f, 2f); lineTo(20f, 4f); lineTo(16f, 9f); close() } }

    @JvmStatic val signIn: ImageVector by lazy { icon("Outlined.Login") { rect(12f, 3f, 21f, 21f); moveTo(3f, 11f); horizontalLineTo(11f); verticalLineTo(8f); lineTo(15f, 12f); lineTo(11f, 16f); verticalLineTo(13f); horizontalLineTo(3f); close() } }

    @JvmStatic val copyDocument: ImageVector by lazy { icon("Outlined.FileCopy") { rect(4f, 6f, 16f, 22f); rect(8f, 2f, 20f, 18f) } }

    @JvmStatic val openDocument: ImageVector by lazy { icon("Outlined.FolderOpen") { moveTo(2f, 4f); horizontalLineTo(10f); lineTo(12f, 6f); horizontalLineTo(22f); verticalLineTo(20f); horizontalLineTo(2f); close() } }

    @JvmStatic val sample: ImageVector by lazy { icon("Outlined.Science") { moveTo(9f, 2f); horizontalLineTo(15f); verticalLineTo(4f); horizontalLineTo(14f); verticalLineTo(9f); lineTo(20f, 20f); verticalLineTo(22f); horizontalLineTo(4f); verticalLineTo(20f); lineTo(10f, 9f); verticalLineTo(4f); horizontalLineTo(9f); close() } }
}

object SpacerKt {
    @JvmStatic fun contactIcon(): ImageVector = AppIcons.contact
}

object AccountIcons {
    @JvmStatic fun signInIcon(): ImageVector = AppIcons.signIn
}
