package unnamed

/**
 * A one-argument callback: kinds 3 and 4 are the sign-in form's onValueChange (the e-mail, the code),
 * whose state takes the typed text; other kinds (PipelineCoroutine's onTap) override invoke.
 */
open class OneArgumentCallback(private val state: MutableValue?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        state!!.setValue(value as String)
        return Unit
    }
}
