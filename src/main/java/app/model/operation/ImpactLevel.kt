package app.model.operation

import androidx.annotation.StringRes
import io.calvinor.smartwallet.R

/**
 * How strongly the price-impact screen warns before an exchange: its title and its text.
 */
enum class ImpactLevel(@StringRes val title: Int, @StringRes val info: Int) {
    NOTICE(R.string.exc_price_impact_notice_title, R.string.exc_price_impact_notice_info),
    WARNING(R.string.exc_price_impact_warning_title, R.string.exc_price_impact_info),
    BIG_WARNING(R.string.exc_price_impact_title, R.string.exc_price_impact_info)
}
