/*
 * Supplies an empty contact list, zipped in when contact permission is absent.
 */
package app.main.nav.operations

import app.contact.MagmaContact
import java.util.concurrent.Callable

internal object EmptyOperationsCallable : Callable<List<MagmaContact>> {
    override fun call(): List<MagmaContact> = emptyList()
}
