/*
 * Holds the AppPreferences where the biometric success callback stores the login flag.
 */
package app.pin.biometric

import app.storage.prefs.AppPreferences
import app.util.viewmodel.BaseViewModel

class BiometricViewModel(val appPreferences: AppPreferences) : BaseViewModel()
