/*
 * Adapter bind callback that gives each row a TokenClickListener for its item, reaching the
 * fragment through the success handler.
 */
package app.ui.send.choosetoken

import android.view.View
import app.model.TokenItemClick

class TokenItemBinder(val fragmentHandler: TokenListSuccessHandler)
    : (TokenItemClick, View) -> Unit {

    override fun invoke(token: TokenItemClick, view: View) {
        view.setOnClickListener(TokenClickListener(this, token))
    }
}
