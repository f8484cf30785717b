package app.client.main.ui.auth

import app.pin.UnitActionOne

/**
 * A biometric attempt that was not recognised: the prompt stays open for another try, so nothing
 * is done here (the pin screens' no-op callback).
 */
object AuthFailedAction : () -> Unit by UnitActionOne
