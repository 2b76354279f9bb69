/*
 * Draws one piece of the settings and store UI per call, with kind choosing the branch inside
 * invoke. Text cases look up a key in viewModel.strings and draw it. Delegate cases hand viewModel
 * to a screen-level function. Two icon cases draw vector icons kept in static caches. The fallback
 * case draws an icon button whose content is another instance of this class with kind 13. Most
 * branches first ask the RenderContext, using the flags in arg1, whether to run, and otherwise
 * skip the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Single function object standing in for many UI lambdas: kind picks which body runs. arg0 must be
 * a RenderContext in every case, and the cases that read arg1 need it to be an Integer. Every path
 * returns Unit.INSTANCE.
 */
public final class SettingsNavLambda implements Function2 {

    /**
     * Branch selector: 0 through 16 each have a case, and any other value, negative included, runs
     * the default icon-button branch.
     */
    public final int kind;
    /**
     * Supplies the string table for every text and icon label, and is passed on to the nested
     * screens and to the button's action handler.
     */
    public final NavigationViewModel viewModel;

    public SettingsNavLambda(NavigationViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * The second argument is ignored and the third becomes kind, so (vm, 5, 12) builds the same
     * lambda as (vm, 12).
     */
    public SettingsNavLambda(NavigationViewModel viewModel, int kind, int discriminator) {
        this.kind = discriminator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Each case casts arg0 itself, so a wrong type fails only in the branch that runs.
        // Delegate cases 1, 4, 9, 10 and 12 never read arg1, so its value does not matter there.
        switch (kind) {
        case 0:
            RenderContext composer = (RenderContext) arg0;
            int flags = (Integer) arg1;
            // shouldExecute gets bit 0 of flags and whether the low two bits differ from 2: flags
            // 2 gives (0, false), flags 3 gives (1, true) and flags 0 gives (0, true). The same
            // test guards every case that reads arg1.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // Only the looked-up string and the composer carry values here; the other
                // arguments are zeros and nulls, and the two trailing ints go to TextKt.Text
                // unchanged.
                TextKt.Text(viewModel.strings.get("updateAvailableTitle"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 262142);
            } else {
                // Taken when shouldExecute returns false, so no string lookup happens on this
                // path.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 1:
            RenderContext composer2 = (RenderContext) arg0;
            // Delegates without any flags check, passing BitUtils.flag(1) as the callee's flag
            // argument; cases 4, 9, 10 and 12 follow the same shape.
            ComposeRuntime.SettingsScreen(viewModel, composer2, BitUtils.flag(1));
            return Unit.INSTANCE;
        case 2:
            RenderContext composer3 = (RenderContext) arg0;
            int flags3 = (Integer) arg1;
            if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                // Same pattern as case 0 with another string key; cases 3, 5, 6, 7, 8, 14 and 15
                // repeat it, differing only in the key.
                TextKt.Text(viewModel.strings.get("storeEmailField"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer3, 0, 262142);
            } else {
                composer3.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 3:
            RenderContext composer4 = (RenderContext) arg0;
            int flags4 = (Integer) arg1;
            if (composer4.shouldExecute(flags4 & 1, (flags4 & 3) != 2)) {
                TextKt.Text(viewModel.strings.get("storeCodeField"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer4, 0, 262142);
            } else {
                composer4.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 4:
            RenderContext composer5 = (RenderContext) arg0;
            ComposeRuntime.StoreScreen(viewModel, composer5, BitUtils.flag(1));
            return Unit.INSTANCE;
        case 5:
            RenderContext composer6 = (RenderContext) arg0;
            int flags6 = (Integer) arg1;
            if (composer6.shouldExecute(flags6 & 1, (flags6 & 3) != 2)) {
                TextKt.Text(viewModel.strings.get("storeCodeTitle"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer6, 0, 262142);
            } else {
                composer6.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 6:
            RenderContext composer7 = (RenderContext) arg0;
            int flags7 = (Integer) arg1;
            if (composer7.shouldExecute(flags7 & 1, (flags7 & 3) != 2)) {
                TextKt.Text(viewModel.strings.get("idAuthorsHint"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer7, 0, 262142);
            } else {
                composer7.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 7:
            RenderContext composer8 = (RenderContext) arg0;
            int flags8 = (Integer) arg1;
            if (composer8.shouldExecute(flags8 & 1, (flags8 & 3) != 2)) {
                TextKt.Text(viewModel.strings.get("storeDeleteTitle"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer8, 0, 262142);
            } else {
                composer8.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 8:
            RenderContext composer9 = (RenderContext) arg0;
            int flags9 = (Integer) arg1;
            if (composer9.shouldExecute(flags9 & 1, (flags9 & 3) != 2)) {
                TextKt.Text(viewModel.strings.get("storeDeleteBody"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer9, 0, 262142);
            } else {
                composer9.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 9:
            RenderContext composer10 = (RenderContext) arg0;
            // Header here and Footer in case 10 both receive the view model and the composer with
            // no flags check.
            PreferenceRowGroup.Header(viewModel, composer10, BitUtils.flag(1));
            return Unit.INSTANCE;
        case 10:
            RenderContext composer11 = (RenderContext) arg0;
            PreferenceRowGroup.Footer(viewModel, composer11, BitUtils.flag(1));
            return Unit.INSTANCE;
        case 11:
            RenderContext composer12 = (RenderContext) arg0;
            int flags12 = (Integer) arg1;
            if (composer12.shouldExecute(flags12 & 1, (flags12 & 3) != 2)) {
                // The icon sits in a static field shared by all instances, so the path code below
                // runs only while that field is null, and later draws from any instance reuse the
                // built icon.
                VectorIcon noteAddIcon = NoteAddIconCache.icon;
                if (noteAddIcon == null) {
                    // Build and cache the "note add" vector icon on first use
                    VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Outlined.NoteAdd", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            true, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidFill fill = new SolidFill(IconColors.standard);
                    // The first subpath is a plus sign. Starting at (13, 11), the moves visit (11,
                    // 11), (11, 14), (8, 14), (8, 16), (11, 16), (11, 19), (13, 19), (13, 16),
                    // (16, 16), (16, 14) and (13, 14), giving arms 2 units thick centred on (12,
                    // 15).
                    PathCommands path = new PathCommands(2);
                    path.moveTo(13.0F, 11.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(3.0F);
                    path.lineTo(8.0F, 14.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(3.0F);
                    path.verticalLineToRelative(3.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(-3.0F);
                    path.horizontalLineToRelative(3.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(-3.0F);
                    path.close();
                    // The second subpath is the page outline. It runs left from (14, 2) to (6, 2),
                    // rounds a corner to (4, 4), goes down to (4, 20), rounds to (5.99, 22),
                    // crosses to (18, 22), rounds up to (20, 20) and rises to (20, 8). The
                    // relative step (-6, -6) then cuts the top-right corner diagonally back to
                    // (14, 2).
                    path.moveTo(14.0F, 2.0F);
                    path.lineTo(6.0F, 2.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(16.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                    path.lineTo(18.0F, 22.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(20.0F, 8.0F);
                    path.lineToRelative(-6.0F, -6.0F);
                    path.close();
                    // The third subpath traces (18, 20), (6, 20), (6, 4), (13, 4), (13, 9), (18,
                    // 9), sitting 2 units inside each straight side of the outline, with a notch
                    // under the cut corner.
                    path.moveTo(18.0F, 20.0F);
                    path.lineTo(6.0F, 20.0F);
                    path.lineTo(6.0F, 4.0F);
                    path.horizontalLineToRelative(7.0F);
                    path.verticalLineToRelative(5.0F);
                    path.horizontalLineToRelative(5.0F);
                    path.verticalLineToRelative(11.0F);
                    path.close();
                    // The two icon builders differ in name and in the boolean constructor
                    // argument, which is true here and false for the settings icon.
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    noteAddIcon = builder.build();
                    // The icon is stored only after build returns, so an exception while building
                    // leaves the cache null and the next draw builds again.
                    NoteAddIconCache.icon = noteAddIcon;
                }
                // The "openAnother" string is passed as the icon's description, together with the
                // composer from arg0.
                IconKt.Icon(noteAddIcon, viewModel.strings.get("openAnother"), null, 0L, composer12, 0, 12);
            } else {
                composer12.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 12:
            RenderContext composer13 = (RenderContext) arg0;
            ScreenItemRow.Row(viewModel, composer13, BitUtils.flag(1));
            return Unit.INSTANCE;
        case 13:
            RenderContext composer14 = (RenderContext) arg0;
            int flags14 = (Integer) arg1;
            // Same flags test as the other cases, with the operands of the bit-and swapped.
            if (composer14.shouldExecute(1 & flags14, (flags14 & 3) != 2)) {
                // This cache is a separate static field from the one in case 11. The same null
                // check decides whether the gear paths below are built.
                VectorIcon settingsIcon = SettingsIconCache.icon;
                if (settingsIcon == null) {
                    // Build and cache the "settings" vector icon on first use
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    SolidFill fill = new SolidFill(IconColors.standard);
                    PathCommands path = new PathCommands(2);
                    // The first subpath is the gear's outer edge. It starts on the right side at
                    // (19.43, 12.98) and goes around the teeth with relative lines and curves, and
                    // close returns it to the start.
                    path.moveTo(19.43F, 12.98F);
                    path.curveToRelative(0.04F, -0.32F, 0.07F, -0.64F, 0.07F, -0.98F);
                    path.curveToRelative(0.0F, -0.34F, -0.03F, -0.66F, -0.07F, -0.98F);
                    path.lineToRelative(2.11F, -1.65F);
                    path.curveToRelative(0.19F, -0.15F, 0.24F, -0.42F, 0.12F, -0.64F);
                    path.lineToRelative(-2.0F, -3.46F);
                    path.curveToRelative(-0.09F, -0.16F, -0.26F, -0.25F, -0.44F, -0.25F);
                    path.curveToRelative(-0.06F, 0.0F, -0.12F, 0.01F, -0.17F, 0.03F);
                    path.lineToRelative(-2.49F, 1.0F);
                    path.curveToRelative(-0.52F, -0.4F, -1.08F, -0.73F, -1.69F, -0.98F);
                    path.lineToRelative(-0.38F, -2.65F);
                    path.curveTo(14.46F, 2.18F, 14.25F, 2.0F, 14.0F, 2.0F);
                    path.horizontalLineToRelative(-4.0F);
                    path.curveToRelative(-0.25F, 0.0F, -0.46F, 0.18F, -0.49F, 0.42F);
                    path.lineToRelative(-0.38F, 2.65F);
                    path.curveToRelative(-0.61F, 0.25F, -1.17F, 0.59F, -1.69F, 0.98F);
                    path.lineToRelative(-2.49F, -1.0F);
                    path.curveToRelative(-0.06F, -0.02F, -0.12F, -0.03F, -0.18F, -0.03F);
                    path.curveToRelative(-0.17F, 0.0F, -0.34F, 0.09F, -0.43F, 0.25F);
                    path.lineToRelative(-2.0F, 3.46F);
                    path.curveToRelative(-0.13F, 0.22F, -0.07F, 0.49F, 0.12F, 0.64F);
                    path.lineToRelative(2.11F, 1.65F);
                    path.curveToRelative(-0.04F, 0.32F, -0.07F, 0.65F, -0.07F, 0.98F);
                    path.curveToRelative(0.0F, 0.33F, 0.03F, 0.66F, 0.07F, 0.98F);
                    path.lineToRelative(-2.11F, 1.65F);
                    path.curveToRelative(-0.19F, 0.15F, -0.24F, 0.42F, -0.12F, 0.64F);
                    path.lineToRelative(2.0F, 3.46F);
                    path.curveToRelative(0.09F, 0.16F, 0.26F, 0.25F, 0.44F, 0.25F);
                    path.curveToRelative(0.06F, 0.0F, 0.12F, -0.01F, 0.17F, -0.03F);
                    path.lineToRelative(2.49F, -1.0F);
                    path.curveToRelative(0.52F, 0.4F, 1.08F, 0.73F, 1.69F, 0.98F);
                    path.lineToRelative(0.38F, 2.65F);
                    path.curveToRelative(0.03F, 0.24F, 0.24F, 0.42F, 0.49F, 0.42F);
                    path.horizontalLineToRelative(4.0F);
                    path.curveToRelative(0.25F, 0.0F, 0.46F, -0.18F, 0.49F, -0.42F);
                    path.lineToRelative(0.38F, -2.65F);
                    path.curveToRelative(0.61F, -0.25F, 1.17F, -0.59F, 1.69F, -0.98F);
                    path.lineToRelative(2.49F, 1.0F);
                    path.curveToRelative(0.06F, 0.02F, 0.12F, 0.03F, 0.18F, 0.03F);
                    path.curveToRelative(0.17F, 0.0F, 0.34F, -0.09F, 0.43F, -0.25F);
                    path.lineToRelative(2.0F, -3.46F);
                    path.curveToRelative(0.12F, -0.22F, 0.07F, -0.49F, -0.12F, -0.64F);
                    path.lineToRelative(-2.11F, -1.65F);
                    path.close();
                    // The second subpath is another toothed outline lying inside the first,
                    // starting at (17.45, 11.27).
                    path.moveTo(17.45F, 11.27F);
                    path.curveToRelative(0.04F, 0.31F, 0.05F, 0.52F, 0.05F, 0.73F);
                    path.curveToRelative(0.0F, 0.21F, -0.02F, 0.43F, -0.05F, 0.73F);
                    path.lineToRelative(-0.14F, 1.13F);
                    path.lineToRelative(0.89F, 0.7F);
                    path.lineToRelative(1.08F, 0.84F);
                    path.lineToRelative(-0.7F, 1.21F);
                    path.lineToRelative(-1.27F, -0.51F);
                    path.lineToRelative(-1.04F, -0.42F);
                    path.lineToRelative(-0.9F, 0.68F);
                    path.curveToRelative(-0.43F, 0.32F, -0.84F, 0.56F, -1.25F, 0.73F);
                    path.lineToRelative(-1.06F, 0.43F);
                    path.lineToRelative(-0.16F, 1.13F);
                    path.lineToRelative(-0.2F, 1.35F);
                    path.horizontalLineToRelative(-1.4F);
                    path.lineToRelative(-0.19F, -1.35F);
                    path.lineToRelative(-0.16F, -1.13F);
                    path.lineToRelative(-1.06F, -0.43F);
                    path.curveToRelative(-0.43F, -0.18F, -0.83F, -0.41F, -1.23F, -0.71F);
                    path.lineToRelative(-0.91F, -0.7F);
                    path.lineToRelative(-1.06F, 0.43F);
                    path.lineToRelative(-1.27F, 0.51F);
                    path.lineToRelative(-0.7F, -1.21F);
                    path.lineToRelative(1.08F, -0.84F);
                    path.lineToRelative(0.89F, -0.7F);
                    path.lineToRelative(-0.14F, -1.13F);
                    path.curveToRelative(-0.03F, -0.31F, -0.05F, -0.54F, -0.05F, -0.74F);
                    path.reflectiveCurveToRelative(0.02F, -0.43F, 0.05F, -0.73F);
                    path.lineToRelative(0.14F, -1.13F);
                    path.lineToRelative(-0.89F, -0.7F);
                    path.lineToRelative(-1.08F, -0.84F);
                    path.lineToRelative(0.7F, -1.21F);
                    path.lineToRelative(1.27F, 0.51F);
                    path.lineToRelative(1.04F, 0.42F);
                    path.lineToRelative(0.9F, -0.68F);
                    path.curveToRelative(0.43F, -0.32F, 0.84F, -0.56F, 1.25F, -0.73F);
                    path.lineToRelative(1.06F, -0.43F);
                    path.lineToRelative(0.16F, -1.13F);
                    path.lineToRelative(0.2F, -1.35F);
                    path.horizontalLineToRelative(1.39F);
                    path.lineToRelative(0.19F, 1.35F);
                    path.lineToRelative(0.16F, 1.13F);
                    path.lineToRelative(1.06F, 0.43F);
                    path.curveToRelative(0.43F, 0.18F, 0.83F, 0.41F, 1.23F, 0.71F);
                    path.lineToRelative(0.91F, 0.7F);
                    path.lineToRelative(1.06F, -0.43F);
                    path.lineToRelative(1.27F, -0.51F);
                    path.lineToRelative(0.7F, 1.21F);
                    path.lineToRelative(-1.07F, 0.85F);
                    path.lineToRelative(-0.89F, 0.7F);
                    path.lineToRelative(0.14F, 1.13F);
                    path.close();
                    // The third subpath has four curves ending at (8, 12), (12, 16), (16, 12) and
                    // back at (12, 8), approximating a circle of radius 4 around (12, 12). The
                    // fourth visits (12, 14), (10, 12), (12, 10) and (14, 12), the radius-2 circle
                    // inside it.
                    path.moveTo(12.0F, 8.0F);
                    path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                    path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                    path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
                    path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                    path.close();
                    path.moveTo(12.0F, 14.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                    path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                    path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    settingsIcon = builder.build();
                    // This is also the icon the default case shows, since its button content is a
                    // kind-13 instance.
                    SettingsIconCache.icon = settingsIcon;
                }
                IconKt.Icon(settingsIcon, viewModel.strings.get("settings"), null, 0L, composer14, 0, 12);
            } else {
                composer14.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 14:
            RenderContext composer15 = (RenderContext) arg0;
            int flags15 = (Integer) arg1;
            if (composer15.shouldExecute(flags15 & 1, (flags15 & 3) != 2)) {
                TextKt.Text(viewModel.strings.get("openDocument"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer15, 0, 262142);
            } else {
                composer15.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 15:
            RenderContext composer16 = (RenderContext) arg0;
            int flags16 = (Integer) arg1;
            if (composer16.shouldExecute(flags16 & 1, (flags16 & 3) != 2)) {
                TextKt.Text(viewModel.strings.get("openSample"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer16, 0, 262142);
            } else {
                composer16.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 16:
            RenderContext composer17 = (RenderContext) arg0;
            int flags17 = (Integer) arg1;
            if (composer17.shouldExecute(flags17 & 1, (flags17 & 3) != 2)) {
                TextKt.Text(viewModel.strings.get("title"), null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer17, 1572864, 262078);
            } else {
                composer17.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        default:
            RenderContext composer18 = (RenderContext) arg0;
            int flags18 = (Integer) arg1;
            if (composer18.shouldExecute(flags18 & 1, (flags18 & 3) != 2)) {
                // A new handler is built only when the composer reports viewModel as changed, or
                // when the remembered slot still holds the empty marker. Otherwise the stored
                // handler is reused across draws for the same view model.
                boolean changed = composer18.changed(viewModel);
                Object remembered = composer18.rememberedValue();
                if (changed || remembered == EmptyComposeMarker.empty) {
                    remembered = new ActionHandler(viewModel, 19);
                    // Storing the handler is what lets the next draw get it back through
                    // rememberedValue.
                    composer18.updateRememberedValue(remembered);
                }
                // The remembered value must be a Thunk, or this cast throws.
                Thunk actionHandler = (Thunk) remembered;
                // Starts from the base modifier instance and attaches the "ui.settings" test tag
                // to the button.
                ModifierChain settingsTag = CoroutineLauncher.testTag(BaseModifier.instance, "ui.settings");
                // The button content is a new SettingsNavLambda with kind 13, so it draws the
                // cached settings icon labelled with the "settings" string. The lambda goes
                // through composableLambda together with the composer and a fixed int.
                IconButtonKt.IconButton(1572912, ComposeRuntime.composableLambda(703965761, new SettingsNavLambda(viewModel, 13), composer18),
                        actionHandler, composer18, null, settingsTag, null, false);
            } else {
                composer18.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
