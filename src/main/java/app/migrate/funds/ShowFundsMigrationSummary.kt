/*
 * Hides loading, then fills the funds and fees sections from the summary, each with its amount and
 * its currency value. A missing section view throws via !!.
 */
package app.migrate.funds

import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.custom.SectionConfirmationView

class ShowFundsMigrationSummary(private val fragment: MigrateFundsConfirmFragment) : (FundsMigrationForView) -> Unit {
	override fun invoke(migration: FundsMigrationForView) {
		fragment.hideLoading()
		fragment.requireView().findViewById<SectionConfirmationView>(R.id.funds_section)!!
				.setValues(migration.toSend, migration.toSendInCurrency)
		fragment.requireView().findViewById<SectionConfirmationView>(R.id.fees_section)!!
				.setValues(migration.fees, migration.feesInCurrency)
	}
}
