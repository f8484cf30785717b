/*
 * When balances arrive, hides the loading container and fills the list with a new TokenAdapter
 * bound through TokenItemBinder.
 */
package app.ui.send.choosetoken

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.BalanceState
import app.util.hide
import io.calvinor.smartwallet.R

class TokenListSuccessHandler(val fragment: ChooseTokenFragment): (BalanceState) -> Unit {

    override fun invoke(state: BalanceState) {
        fragment.requireView().findViewById<FrameLayout>(R.id.container_loading).hide()
        // Builds a copy with the selected token placed first, ahead of state.tokens, which stays
        // unchanged.
        val list = state.tokens.toMutableList().also { it.add(0, state.selected) }
        val l = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        l!!.adapter = TokenAdapter(list,
            TokenItemBinder(this))
    }
}
