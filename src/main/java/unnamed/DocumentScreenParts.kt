package unnamed

import kotlin.coroutines.Continuation

// The results screen (DocumentSections): its dialog request, the registry of its parts' positions, and
// the click actions, content lambdas, effects and restart lambdas its functions build.

/** The title line SettingsProPanel's paragraph dialog (kind 2) shows above the paragraph. */
open class InfoContent(@JvmField val text: String?)

/** The paragraph dialog (DocumentSections.ConfirmDialog) for a paragraph overlay; it shows the title of the group it came from. */
class InfoDialogState(@JvmField val destination: ParagraphDestination) : InfoContent(destination.title)

/** The default of DocumentSections.themeLocal: positions nobody fills. */
class LocalSeed(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = SectionPositions()
}

/** onGloballyPositioned of FilterPanel's box: keeps where the panel is, for ScrollEffect. */
class PositionCallback(private val positions: LayoutRegistry, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(coordinates: Any?): Any? {
        positions.record(PANEL, coordinates as ColorSpaceOps)
        return Unit
    }

    companion object {
        const val PANEL = "panel"

        /** The top of [part] in the window, when it is placed. */
        fun top(positions: LayoutRegistry, part: String): Float? =
            positions.coordinates[part]?.takeIf { it.isAttached() }?.let { Float.fromBits(it.mapToRoot(0L).toInt()) }
    }
}

/** Opens an occurrence's paragraph: 29 calls the row's callback with its line; 28 closes the paragraph dialog. */
class CallbackLambda(private val kind: Int, private val first: Any?, private val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 29) {
            (first as Function1<Any?, Any?>).invoke(second)
        } else {
            (first as NavigationViewModel).overlays.remove((second as InfoDialogState).destination)
        }
        return Unit
    }
}

/** A hit of the names lookup opens its paragraph. */
internal class ItemHeaderLambda(private val viewModel: NavigationViewModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(line: Any?): Any? {
        viewModel.recordEvent(ParagraphDestination(line as Int, null))
        return Unit
    }
}

/** A group's header toggles whether the group is expanded. */
class ClickLambda(private val state: MutableValue, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        state.setValue(!(state.getValue() as Boolean))
        return Unit
    }
}

/**
 * 21: a hit of [target] (a DetailItemGroup) opens its paragraph under the group's title.
 * 22: the modifier of a results section: tagged "ui.section.<key>", set 8 dp below the one before unless
 * it is [target], the first section with a heading.
 */
internal class OpenOccurrenceLambda(private val kind: Int, private val viewModel: NavigationViewModel, private val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (kind == 21) {
            viewModel.recordEvent(ParagraphDestination(value as Int, (target as DetailItemGroup).title))
            return Unit
        }
        val entry = value as HighlightEntry
        val base = if (entry === target) ba1.a else dw0.K(ba1.a, 0f, 8f, 0f, 13)
        return ew0.X(base, "ui.section." + entry.key)
    }
}

/** A card's text (OptionalTitle: the document's title). */
class TextBlockLambda(private val kind: Int, private val text: String) : qi0 {
    override fun d(first: Any?, second: Any?, third: Any?): Any? {
        val composer = second as Composer
        ScreenKit.text(composer, text, ScreenKit.colors(composer).text, ScreenKit.typography(composer).j)
        return Unit
    }
}

/** A section's card: its lead and its groups (ComposeScreenLambda mode 4). */
internal class EntryContent(entry: HighlightEntry, colors: ThemeColors, viewModel: NavigationViewModel, mode: Int) :
    TriFunction by ComposeScreenLambda(entry, colors, viewModel, mode)

/** The names card: the names field, Look up, and what the lookup found. */
internal class TitledSectionContent(
    private val viewModel: NavigationViewModel,
    private val colors: ThemeColors,
    private val names: MutableValue,
    private val options: MutableValue,
    private val kind: Int,
) : qi0 {
    override fun d(first: Any?, second: Any?, third: Any?): Any? {
        val composer = second as Composer
        val store = viewModel.store
        w90.b(
            names.getValue() as String, NamesInput(store), ew0.X(s82.a, "ui.names"), true, null,
            ux2.r0(-1712304573, SettingsNavLambda(viewModel, 6), composer), null, null, null, null, false, 0, 0, null, null,
            composer, 0, 0, 0,
        )
        ay2.a(
            ActionHandler(viewModel, 18), ew0.X(ba1.a, "ui.names.search"), true, null, null, null, null, null,
            ux2.r0(-1250151186, ClickActionHandler(viewModel, 23), composer), composer, 0, 0,
        )
        val lookup = v80.j(store.lookupResultFlow, composer).getValue() as ResultGroup?
        ScreenKit.group(composer, if (lookup == null) 1305466245 else 1305466246) {
            if (lookup != null) DocumentSections.ResultBlock(viewModel, lookup, composer, 0)
        }
        return Unit
    }
}

/** The names field's onValueChange: the typed names, one a line. */
class NamesInput(private val store: DocumentViewModel) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        store.names.value = value as String
        return Unit
    }
}

/** On the names route the names section is drawn highlighted (a draw block). */
class ModifierBlock(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        (scope as Canvas).drawRect(HIGHLIGHT)
        return Unit
    }

    companion object {
        @JvmField val HIGHLIGHT: Long = ContentUtils.colorFromLong(0xfffff4ccL)
    }
}

/** FilterPanel's content: the panel's column, which composes [content] with the panel's changed flags. */
class SettingsRowsLambda(private val flags: Int, private val content: Dispatcher) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        ScreenKit.column(c, 16f, dw0.I(s82.a, 16f, 16f)) {
            content.invoke((c as RenderContext).contentScope, c, flags)
        }
        return Unit
    }
}

/**
 * The results of a document (DocumentSections.HighlightedGroup): kind 0 the scrolling panel, kind 1 its
 * column: the document's header, title and summary, its sections (ComposeScreenLambda mode 3, with the
 * names and privacy sections after them) and the copy's entry point.
 */
internal class HighlightLambda(
    private val viewModel: NavigationViewModel,
    private val label: String,
    private val item: DetailItem,
    private val sectionModifier: Function1<Any?, Any?>,
    private val kind: Int,
) : qi0 {
    override fun d(first: Any?, second: Any?, third: Any?): Any? {
        val composer = second as Composer
        if (kind == 0) {
            val column = ux2.r0(-1150931244, HighlightLambda(viewModel, label, item, sectionModifier, 1), composer)
            DocumentSections.FilterPanel(viewModel, s82.b, 0, column, composer, 0)
        } else {
            DocumentSections.DetailRow(viewModel, label, item, composer, 0)
            DocumentSections.OptionalTitle(item, composer, 0)
            DocumentSections.DescriptionText(item, composer, 0)
            ComposeScreenLambda(item, viewModel, sectionModifier, 3).apply(first, composer, 0)
            DocumentSections.DocumentSection(viewModel, composer, 0)
        }
        return Unit
    }
}

/** The paragraph dialog's effect: loads the paragraph's text into [text] (SuspendSiteCoroutine site 12). */
internal class DialogEffect(
    private val viewModel: NavigationViewModel,
    private val request: InfoDialogState,
    private val text: MutableValue,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        SuspendSiteCoroutine(EditorState(SubmitController.instance), request.destination, text, null, 12).invoke(scope, completion)
}

/** On the leftovers and names routes, scrolls the panel to that section once the document has loaded. */
internal class ScrollEffect(
    private val viewModel: NavigationViewModel,
    private val positions: SectionPositions,
    private val scrollState: i22,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val section = when (viewModel.currentRoute) {
            "leftovers" -> "leftovers"
            "names" -> "identity"
            else -> null
        }
        val top = section?.let { PositionCallback.top(positions, it) }
        val panel = PositionCallback.top(positions, PositionCallback.PANEL)
        // The section's distance below the panel's top, added to where the panel is scrolled now.
        if (top != null && panel != null && !viewModel.isLoading) {
            scrollState.a.setIntValue((scrollState.a.g() + (top - panel)).toInt().coerceIn(0, scrollState.f.g()))
        }
        return Unit
    }
}

// Restart lambdas: each composes its function again with the arguments it was given (flags | 1).

internal class SectionUpdate(private val viewModel: NavigationViewModel, private val flags: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val f = BitUtils.flag(flags or 1)
        when (kind) {
            1 -> DocumentSections.DocumentSection(viewModel, c, f)
            2 -> DocumentSections.PrivacySection(viewModel, c, f)
            else -> DocumentSections.TitledSection(viewModel, c, f)
        }
        return Unit
    }
}

class HitLambda(private val flags: Int, private val kind: Int, private val first: Any?, private val second: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val f = BitUtils.flag(flags or 1)
        if (kind == 18) {
            DocumentSections.SearchHitRow(first as SearchHit, second as Function1<Any?, Any?>, c, f)
        } else {
            DocumentSections.ConfirmDialog(first as NavigationViewModel, second as InfoDialogState, c, f)
        }
        return Unit
    }
}

internal class ExpandableGroupLambda(private val flags: Int, private val kind: Int, private val viewModel: NavigationViewModel, private val group: ResultGroup) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        DocumentSections.ResultBlock(viewModel, group, composer as Composer, BitUtils.flag(flags or 1))
        return Unit
    }
}

internal class ItemDetailLambda(
    private val viewModel: NavigationViewModel,
    private val group: DetailItemGroup,
    private val expanded: Boolean,
    private val flags: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        DocumentSections.ExpandableGroup(viewModel, group, expanded, composer as Composer, BitUtils.flag(flags or 1))
        return Unit
    }
}

internal class LambdaSetup(private val viewModel: NavigationViewModel, private val first: Any?, private val second: Any?, private val flags: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val f = BitUtils.flag(flags or 1)
        if (kind == 9) {
            DocumentSections.DetailRow(viewModel, first as String, second as DetailItem, c, f)
        } else {
            DocumentSections.ItemHeader(viewModel, first as HighlightEntry, second as Modifier, c, f)
        }
        return Unit
    }
}

class DetailLambda(private val item: DetailItem, private val flags: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val f = BitUtils.flag(flags or 1)
        if (kind == 2) DocumentSections.DescriptionText(item, c, f) else DocumentSections.OptionalTitle(item, c, f)
        return Unit
    }
}

internal class FilterPanelUpdate(
    private val viewModel: NavigationViewModel,
    private val modifier: Modifier,
    private val panelFlags: Int,
    private val content: Dispatcher,
    private val flags: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        DocumentSections.FilterPanel(viewModel, modifier, panelFlags, content, composer as Composer, BitUtils.flag(flags or 1))
        return Unit
    }
}

internal class HighlightedGroupUpdate(private val viewModel: NavigationViewModel, private val label: String, private val item: DetailItem, private val flags: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        DocumentSections.HighlightedGroup(viewModel, label, item, composer as Composer, BitUtils.flag(flags or 1))
        return Unit
    }
}
