package unnamed

/**
 * Where each section of a scrolling screen was placed, by key. A section's modifier (a) records its
 * layout coordinates each time it is placed; the copy screen's auto-scroll (SuspendLambdaFactory kind 1)
 * reads them to scroll to the furthest of "intro", "choices" and "make" that fits.
 */
open class LayoutRegistry {
    @JvmField
    val coordinates: MutableMap<String, ColorSpaceOps> = LinkedHashMap()

    /** Records where the section [key] is placed. */
    fun record(key: String, placed: ColorSpaceOps) {
        coordinates[key] = placed
    }

    /** The modifier of the section [key]; the screen's view model is passed along and not needed here. */
    fun a(screen: Any?, key: String): Modifier = Modifiers.onGloballyPositioned(EmptyModifier, { placed: ColorSpaceOps -> record(key, placed) })
}

/** The registry as the document screen (DocumentSections) names it. */
class SectionPositions : LayoutRegistry()
