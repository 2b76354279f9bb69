// Stands in for the Compose runtime's composable lambdas (ComposableLambda / rememberComposableLambda):
// `Dispatcher` wraps a compiled lambda object under its group key, `gt` is the type callers hold it as.
// `Lambdas` calls the function objects the compiled code passes around, whatever function interface
// they implement.
package unnamed

/** A composable lambda as callers hold it. */
interface gt

/** A composable lambda: calls [lambda] inside a group keyed [key], so its remembered values stay apart. */
class Dispatcher(@JvmField val key: Int, @JvmField val lambda: Any) :
    gt,
    Function<Any?>,
    kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>,
    kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>,
    kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    private fun run(composer: Any?, vararg args: Any?): Any? {
        val rc = composer as RenderContext
        rc.startReplaceGroup(key)
        try {
            return Lambdas.call(lambda, *args)
        } finally {
            rc.end(false)
        }
    }

    /** (composer, changed) */
    override fun invoke(composer: Any?, changed: Any?): Any? = run(composer, composer, changed)

    /** (p1, composer, changed) */
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = run(composer, p1, composer, changed)

    /** (p1, p2, composer, changed) */
    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = run(composer, p1, p2, composer, changed)

    /** (p1, p2, p3, composer, changed) */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, composer: Any?, changed: Any?): Any? =
        run(composer, p1, p2, p3, composer, changed)

    fun render(composer: Composer, changed: Int): Any? = invoke(composer, changed)
}

/** Calls the function objects compiled code hands to the composer and the helpers. */
object Lambdas {
    @JvmStatic
    fun call(function: Any?, vararg args: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (args.size) {
            0 -> when (function) {
                is kotlin.jvm.functions.Function0<*> -> function.invoke()
                else -> unsupported(function, 0)
            }
            1 -> when (function) {
                is kotlin.jvm.functions.Function1<*, *> -> (function as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(args[0])
                else -> unsupported(function, 1)
            }
            2 -> when (function) {
                is kotlin.jvm.functions.Function2<*, *, *> ->
                    (function as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
                else -> unsupported(function, 2)
            }
            3 -> when (function) {
                is kotlin.jvm.functions.Function3<*, *, *, *> ->
                    (function as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2])
                else -> unsupported(function, 3)
            }
            4 -> when (function) {
                is kotlin.jvm.functions.Function4<*, *, *, *, *> ->
                    (function as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], args[3])
                else -> unsupported(function, 4)
            }
            5 -> when (function) {
                is kotlin.jvm.functions.Function5<*, *, *, *, *, *> ->
                    (function as kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
                        .invoke(args[0], args[1], args[2], args[3], args[4])
                else -> unsupported(function, 5)
            }
            else -> unsupported(function, args.size)
        }
    }

    /** How many arguments [function] takes (the largest function interface it implements), or -1. */
    @JvmStatic
    fun arity(function: Any?): Int = when (function) {
        is kotlin.jvm.functions.Function5<*, *, *, *, *, *> -> 5
        is kotlin.jvm.functions.Function4<*, *, *, *, *> -> 4
        is kotlin.jvm.functions.Function3<*, *, *, *> -> 3
        is kotlin.jvm.functions.Function2<*, *, *> -> 2
        is kotlin.jvm.functions.Function1<*, *> -> 1
        is kotlin.jvm.functions.Function0<*> -> 0
        else -> -1
    }

    private fun unsupported(function: Any?, arity: Int): Nothing =
        throw IllegalArgumentException("not a function of $arity arguments: ${function?.javaClass?.name}")
}
