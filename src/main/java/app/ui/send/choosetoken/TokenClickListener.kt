/*
 * On tap, looks up the holding for the row's token and passes it to the fragment's itemSelector;
 * if no holding is found, nothing is passed.
 */
package app.ui.send.choosetoken

import android.view.View
import app.model.TokenItemClick

class TokenClickListener(val owner: TokenItemBinder, val token: TokenItemClick) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = owner.fragmentHandler.fragment
        fragment.viewModel.findHolding(token.token)?.let {
            fragment.itemSelector?.onResult(it)
        }
    }
}
