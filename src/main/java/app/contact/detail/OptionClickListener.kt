/*
 * Performs the action for one contact option when its row is clicked. Send and activity open other
 * screens with the contact as an extra, and edit defers to the fragment's listener. Delete asks
 * for confirmation before DeleteContactAction runs. The contact is read when the row is clicked;
 * most branches do nothing when it or the context is null, but delete still asks, using an empty
 * name.
 */
package app.contact.detail

import android.content.Intent
import android.view.View
import app.navigation.Navigator
import app.navigation.RequestCode
import app.activityresult.EmptyAction
import app.model.token.TokenInfoBundle
import app.util.*
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.main.activity.OperationListActivity
import io.calvinor.smartwallet.ui.send.SendActivity

class OptionClickListener(private val binder: OptionBinder, private val option: OptionType) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (option) {
            OptionType.SEND -> {
                // isSaved is the hasBalance value taken at view creation. If no balance was
                // non-zero then, the empty-wallet message is shown instead.
                if (binder.isSaved) {
                    val contact = binder.fragment.contact
                    if (contact != null) {
                        // Preselect the token only when exactly one has a balance
                        val tokens = binder.fragment.viewModel.contacts
                        // Tokens are read again here, so they can differ from that earlier value.
                        // Only a single token is preselected; zero tokens, or two or more, give
                        // null. For example, tokens [A, B] send arg.token as null.
                        val token: TokenInfoBundle? = when (tokens.size) {
                            1 -> tokens[0]
                            else -> null
                        }
                        binder.fragment.activity?.let {
                            val sendIntent = Intent(
                                it,
                                SendActivity::class.java
                            ).apply {
                                putExtra("arg.screen.source", 4)
                                putExtra("arg.token", token)
                                putExtra("arg.contact", contact)
                            }
                            // Started for result under RequestCode.SEND; this fragment subscribes
                            // only to ADD_CONTACT, so no SEND result is handled here.
                            Navigator.startForResult(it, sendIntent, RequestCode.SEND)
                        }
                    }
                } else {
                    binder.fragment.showMessage(binder.fragment.getString(R.string.wlt_empty_status))
                }
            }
            OptionType.ACTIVITY -> {
                // Needs both a contact and a context. The contact goes under
                // args.activity.contact, a different key from this screen's arg.contact.
                binder.fragment.contact?.let { contact ->
                    binder.fragment.context?.let {
                        val activityIntent = Intent(
                            it,
                            OperationListActivity::class.java
                        ).apply {
                            putExtra("args.activity.contact", contact)
                        }
                        it.startActivity(activityIntent, null)
                    }
                }
            }
            OptionType.EDIT -> {
                binder.fragment.contact?.let {
                    // The host does the editing through ContactDetailListener; a null listener or
                    // contact ignores the click.
                    binder.fragment.listener?.onEditContact(it)
                }
            }
            OptionType.DELETE -> {
                binder.fragment.context?.let {
                    val tittle = it.getString(R.string.con_delete_title)
                    // With no contact, the dialog text uses an empty name instead of failing.
                    val message = it.getString(R.string.con_delete_desc, this@OptionClickListener.binder.fragment.contact?.name ?: "")
                    val color = it.getColor(android.R.color.holo_red_dark)
                    val actionText = it.getString(R.string.action_confirm)

                    // Nothing is deleted until the positive button runs DeleteContactAction;
                    // cancelling runs EmptyAction.
                    it.showConfirmDialog(
                        tittle,
                        message,
                        redButton = true,
                        redButtonMessageColor = color,
                        positiveButtonLabel = actionText,
                        negativeButtonLabel = R.string.cancel,
                        positiveAction = DeleteContactAction(this@OptionClickListener.binder.fragment),
                        negativeAction = EmptyAction
                    )
                }
            }
        }
    }
}
