// Stands in for the Kotlin function types (kotlin.Function, kotlin.jvm.functions.Function0..4) under
// the other names the app uses. Each name hands on to the real type, so the
// project's lambdas pass wherever Kotlin or kotlinx expects a function. Where implementers use another
// method name than invoke, that name is the abstract method and invoke delegates to it.
// Java files that name Function1, Function2, Unit or Sequence without an import get `import kotlin...`:
// a class of that name in package unnamed would hide Kotlin's own in every Kotlin file of the package.
package unnamed

/** Function0: click handlers (DocumentSections, CopyDialogContent, SignInAndCopyContent). */
interface ai0 : Function0<Any?>

/** Function0: PaywallScreen's button handlers. */
interface ClickCallback : Function0<Any?>

/** Function0: ComposeScreenLambda's button handlers. */
interface ScaffoldCallback : Function0<Any?>

/** Function0 under two method names: ActionHandler and DeferredAction implement a(), ObjectFactory create(). A ClickCallback too, as PaywallScreen casts ActionHandler. */
interface Clock : ClickCallback {
    fun a(): Any? = create()

    fun create(): Any? = a()

    override fun invoke(): Any? = a()
}

/** Function1 (ActionInvoker, ChangeHandler, SuspendLambdaFactory, VectorAnimation). */
interface li0 : Function1<Any?, Any?>

/** Function1 (DispatchFunction, LayoutCallback). */
interface Callback1 : Function1<Any?, Any?>

/** Function1 (ComposeScreenLambda's modifier and semantics blocks). */
interface UnaryFunction : Function1<Any?, Any?>

/** Function1<Boolean, Unit> (SettingsProPanel's check rows). */
interface ActionCallback : Function1<Any?, Any?>

/** Function2 (ComposeLambda, RenderPipeline, SuspendLambdaFactory, StateSlot, UpdateApiParser). */
interface pi0 : Function2<Any?, Any?, Any?>

/** Function2 (DispatchFunction). */
interface Callback2 : Function2<Any?, Any?, Any?>

/** Function2 (SettingsNavLambda). */
interface TwoArgFunction : Function2<Any?, Any?, Any?>

/** Function3 whose implementers (ClickActionHandler, CopyDialogContent, SignInAndCopyContent, SuspendLambdaInvoker) name the method d. */
interface qi0 : Function3<Any?, Any?, Any?, Any?> {
    fun d(first: Any?, second: Any?, third: Any?): Any?

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = d(first, second, third)
}

/** Function4 (UpdateApiParser's Ktor hook). */
interface si0 : Function4<Any?, Any?, Any?, Any?, Any?>

/** Function3 under TriFunction's method name apply. */
interface CallbackBase : Function3<Any?, Any?, Any?, Any?> {
    fun apply(first: Any?, second: Any?, third: Any?): Any?

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = apply(first, second, third)
}

/** kotlin.Function, the common supertype (ComposableLambdaWrapper's owner). */
interface FunctionType : Function<Any?>
