/*
 * When invoked, posts CopyInfoToast on the buy button's view to run 3000 ms later.
 */
package app.buy

import android.content.Context

class PostCopyToastAction(val context: Context, val listener: OpenBuyPageListener<*>): () -> Unit {

    override fun invoke() {
        listener.fragment.binding.actionBuy.postDelayed(CopyInfoToast(this), 3000L)
    }
}
