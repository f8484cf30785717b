/*
 * Adds nothing to BaseViewModel; the attributions screen keeps its data inline.
 */
package app.settings.attributions

import app.util.viewmodel.BaseViewModel

class AttributionsViewModel : BaseViewModel()
