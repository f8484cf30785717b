package app.migration

import app.ui.base.BaseViewModel

/**
 * Adds nothing to BaseViewModel; the warning dialog creates one directly.
 */
class WarningViewModel : BaseViewModel()
