package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SectionConfirmationView;

/**
 * Four SectionConfirmationView rows plus a title, inside a LinearLayout. Field names follow
 * position rather than content, so whoever builds the binding decides what each section means.
 */
public final class DetailSectionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SectionConfirmationView firstSection;

    @NonNull
    public final SectionConfirmationView secondSection;

    @NonNull
    public final SectionConfirmationView thirdSection;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SectionConfirmationView fourthSection;

    /**
     * Arguments are stored in the same order as the fields.
     */
    public DetailSectionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull SectionConfirmationView firstSection,
            @NonNull SectionConfirmationView secondSection,
            @NonNull SectionConfirmationView thirdSection,
            @NonNull TextView titleText,
            @NonNull SectionConfirmationView fourthSection
    ) {
        this.rootView = rootView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.titleText = titleText;
        this.fourthSection = fourthSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
