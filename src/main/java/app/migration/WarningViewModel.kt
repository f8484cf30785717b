/*
 * Empty view model that the warning dialog creates for itself directly.
 */
package app.migration

import app.util.viewmodel.BaseViewModel

class WarningViewModel : BaseViewModel()
