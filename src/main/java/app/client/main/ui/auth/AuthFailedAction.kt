package app.client.main.ui.auth

/**
 * A biometric attempt that was not recognised: the prompt stays open for another try, so nothing
 * is done here.
 */
object AuthFailedAction : () -> Unit {
    override fun invoke() {}
}
