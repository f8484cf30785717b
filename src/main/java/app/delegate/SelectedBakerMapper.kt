/*
 * Stores a baker lookup result on the view model; a failure or a missing baker becomes null.
 */
package app.delegate

import app.model.baker.TezosBaker
import io.reactivex.rxjava3.functions.Function

class SelectedBakerMapper(private val viewModel: DelegateSelectionViewModel) :
    Function<Result<TezosBaker?>, Unit> {
    override fun apply(t: Result<TezosBaker?>) {
        viewModel.selectedBakerInfo = t.getOrNull()
    }
}
