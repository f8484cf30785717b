package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself a TextView. valueText holds the second TextView argument, which may
 * be that same object.
 */
public final class TitleRowBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView valueText;

    public TitleRowBinding(
            @NonNull TextView rootView,
            @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.valueText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
