package app.ui.contact.add

/**
 * Values of AddContactViewModel.state: IDLE a new contact, EDIT a picked phone book contact,
 * ONGOING an existing contact being loaded (it then holds 2 when the contact has only its name and
 * address, 3 when it has other data), RETURNING an address given without a contact.
 */
object AddContactState {
    const val IDLE = 0
    const val EDIT = 1
    const val ONGOING = 2
    const val RETURNING = 4
}
