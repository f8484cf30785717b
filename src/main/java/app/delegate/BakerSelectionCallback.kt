package app.delegate

import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse

/**
 * Receives the user's baker choice, either picked from the list or typed in.
 */
interface BakerSelectionCallback {

    /**
     * When a baker is selected from the list
     */
    fun onBakerSelected(baker: TezosBakerResponse)

    /**
     * When a baker address is entered manually
     */
    fun onBakerAddressEntered(address: String)
    /**
     * Called when the current choice is cleared.
     */
    fun onSelectionCleared()
}
