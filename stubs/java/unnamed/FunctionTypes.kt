// Stands in for Kotlin function types (kotlin.jvm.functions.Function0 and Function3) under the method
// names their implementers use: each name extends the real type, and invoke delegates to that method.
package unnamed

/** Function0 under two method names: ActionHandler and DeferredAction implement a(), ObjectFactory create(). */
interface Thunk : Function0<Any?> {
    fun a(): Any? = create()

    fun create(): Any? = a()

    override fun invoke(): Any? = a()
}

/** Function3 whose implementers (ClickActionHandler, CopyDialogContent, SignInAndCopyContent, SuspendLambdaInvoker) name the method d. */
interface qi0 : Function3<Any?, Any?, Any?, Any?> {
    fun d(first: Any?, second: Any?, third: Any?): Any?

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = d(first, second, third)
}

/** Function3 under TriFunction's method name apply. */
interface CallbackBase : Function3<Any?, Any?, Any?, Any?> {
    fun apply(first: Any?, second: Any?, third: Any?): Any?

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = apply(first, second, third)
}
