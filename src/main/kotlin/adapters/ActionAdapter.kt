package adapters

/** Runs action, whatever it is given. */
class ActionAdapter(private val action: () -> Unit, private val mode: Int) : (Any?) -> Unit {
    /**
     * The value is dropped, so one action can serve any callback of one argument.
     */
    override fun invoke(value: Any?) = action()
}
