/*
 * The four actions the contact screen offers; each one has its own branch in OptionClickListener.
 */
package app.contact.detail

enum class OptionType {
    SEND,
    ACTIVITY,
    EDIT,
    DELETE
}
