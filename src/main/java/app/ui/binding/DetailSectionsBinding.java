/*
 * Binds a details panel: a LinearLayout root holding four SectionConfirmationViews (exchange,
 * liquidity, network, receive) and a price-impact TextView. bind searches five IDs inside a
 * labelled block and breaks out at the first lookup that returns null. The throw after the block
 * then names that ID. If all five are found, bind returns from inside the block and the throw is
 * never reached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SectionConfirmationView;
import io.calvinor.smartwallet.R;

public final class DetailSectionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SectionConfirmationView exchangeSection;

    @NonNull
    public final SectionConfirmationView liquiditySection;

    @NonNull
    public final SectionConfirmationView networkSection;

    @NonNull
    public final TextView priceImpact;

    @NonNull
    public final SectionConfirmationView receiveSection;

    /**
     * Each argument is stored unchanged in the field of the matching name. priceImpact is a plain
     * TextView, not a section, so it is the only argument whose type tells it apart.
     */
    public DetailSectionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull SectionConfirmationView exchangeSection,
            @NonNull SectionConfirmationView liquiditySection,
            @NonNull SectionConfirmationView networkSection,
            @NonNull TextView priceImpact,
            @NonNull SectionConfirmationView receiveSection
    ) {
        this.rootView = rootView;
        this.exchangeSection = exchangeSection;
        this.liquiditySection = liquiditySection;
        this.networkSection = networkSection;
        this.priceImpact = priceImpact;
        this.receiveSection = receiveSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Reporting follows lookup order. If receive_section is the only missing ID, the four earlier
     * lookups succeed and the message names receive_section. If liquidity_section is missing as
     * well, it is named instead, because it is checked first.
     */
    @NonNull
    public static DetailSectionsBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.exchange_section;
            SectionConfirmationView exchangeSectionView = rootView.findViewById(id);
            if (exchangeSectionView == null) {
                break missingId;
            }
            id = R.id.liquidity_section;
            SectionConfirmationView liquiditySectionView = rootView.findViewById(id);
            if (liquiditySectionView == null) {
                break missingId;
            }
            id = R.id.network_section;
            SectionConfirmationView networkSectionView = rootView.findViewById(id);
            if (networkSectionView == null) {
                break missingId;
            }
            id = R.id.price_impact;
            TextView priceImpactView = rootView.findViewById(id);
            if (priceImpactView == null) {
                break missingId;
            }
            id = R.id.receive_section;
            SectionConfirmationView receiveSectionView = rootView.findViewById(id);
            if (receiveSectionView == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after every child is found, so a missing ID is
            // always reported before a wrong root type would be.
            return new DetailSectionsBinding((LinearLayout) rootView, exchangeSectionView, liquiditySectionView, networkSectionView, priceImpactView, receiveSectionView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
