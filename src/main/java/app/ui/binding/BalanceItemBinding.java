/*
 * Binds a balance row whose ConstraintLayout root holds four TextViews: exchange rate, token
 * balance, balance in currency and token symbol. bind nests its null checks, so each lookup runs
 * only after the previous one succeeded. When any lookup fails, control drops out of the nest to a
 * single throw, and id still holds the ID that was searched last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.R;

public final class BalanceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView currencyExchange;

    @NonNull
    public final TextView tokenBalance;

    @NonNull
    public final TextView tokenBalanceCurrency;

    @NonNull
    public final TextView tokenSymbol;

    /**
     * Arguments map in order onto currencyExchange, tokenBalance, tokenBalanceCurrency and
     * tokenSymbol. All four are TextViews, so swapping two of them compiles but binds the wrong
     * text.
     */
    public BalanceItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView exchangeText,
            @NonNull TextView balanceText,
            @NonNull TextView balanceCurrencyText,
            @NonNull TextView symbolText
    ) {
        this.rootView = rootView;
        this.currencyExchange = exchangeText;
        this.tokenBalance = balanceText;
        this.tokenBalanceCurrency = balanceCurrencyText;
        this.tokenSymbol = symbolText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceItemBinding bind(@NonNull View view) {
        // id is overwritten just before each lookup. For example, if token_balance_currency is
        // missing, the throw sees id equal to R.id.token_balance_currency, and token_symbol is
        // never searched.
        int id;
        id = R.id.currency_exchange;
        TextView tokenExchangeRateText = view.findViewById(id);
        if (tokenExchangeRateText != null) {
            id = R.id.token_balance;
            TextView tokenBalance = view.findViewById(id);
            if (tokenBalance != null) {
                id = R.id.token_balance_currency;
                TextView tokenBalanceCurrency = view.findViewById(id);
                if (tokenBalanceCurrency != null) {
                    id = R.id.token_symbol;
                    TextView tokenSymbol = view.findViewById(id);
                    if (tokenSymbol != null) {
                        // The ConstraintLayout cast is reached only after all four views are
                        // found, so a wrongly typed root surfaces here as a ClassCastException.
                        return new BalanceItemBinding((ConstraintLayout) view,
                                tokenExchangeRateText,
                                tokenBalance,
                                tokenBalanceCurrency,
                                tokenSymbol
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
