/*
 * Binds a settings form with four SimpleEditText inputs and four TextView labels under a
 * LinearLayout root. bind() checks all eight views in a fixed order and passes them to the
 * constructor, which keeps only the root and the four inputs; the labels must exist but are
 * dropped. The first view not found stops bind() with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.calvinor.smartwallet.ui.custom.SimpleEditText;
import io.calvinor.smartwallet.R;

public final class SimpleFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SimpleEditText inputTzkt;
    @NonNull
    public final SimpleEditText inputBcd;
    @NonNull
    public final SimpleEditText inputNodeVerifier;
    @NonNull
    public final SimpleEditText inputNode;

    public SimpleFormBinding(@NonNull LinearLayout rootView0,
                             @NonNull TextView labelOne,
                             @NonNull SimpleEditText inputBcd,
                             @NonNull SimpleEditText inputNode,
                             @NonNull SimpleEditText inputNodeVerifier,
                             @NonNull SimpleEditText inputTzkt,
                             @NonNull TextView labelFour,
                             @NonNull TextView labelThree,
                             @NonNull TextView labelTwo) {
        this.rootView = rootView0;
        // Each input field is assigned from its parameter by name, so the argument order of the
        // inputs decides which view each field gets.
        this.inputTzkt = inputTzkt;
        this.inputBcd = inputBcd;
        this.inputNodeVerifier = inputNodeVerifier;
        this.inputNode = inputNode;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SimpleFormBinding bind(@NonNull View rootView) {
        // The variable id is set before each lookup, so a missing view can be named in the exception.
        int id;
        // The block ends either in the return or through a break to the throw after it.
        missingId: {
            id = R.id.label_node;
            TextView labelNodeView = rootView.findViewById(id);
            if (labelNodeView == null) {
                break missingId;
            }
            id = R.id.input_bcd;
            SimpleEditText inputBcdView = rootView.findViewById(id);
            if (inputBcdView == null) {
                break missingId;
            }
            id = R.id.input_node;
            SimpleEditText inputNodeView = rootView.findViewById(id);
            if (inputNodeView == null) {
                break missingId;
            }
            id = R.id.input_node_verifier;
            SimpleEditText inputNodeVerifierView = rootView.findViewById(id);
            if (inputNodeVerifierView == null) {
                break missingId;
            }
            // For example, if input_tzkt is absent, bind() stops here, the three labels after it
            // are never looked up, and the exception names input_tzkt.
            id = R.id.input_tzkt;
            SimpleEditText inputTzktView = rootView.findViewById(id);
            if (inputTzktView == null) {
                break missingId;
            }
            id = R.id.label_tzkt;
            TextView labelTzktView = rootView.findViewById(id);
            if (labelTzktView == null) {
                break missingId;
            }
            id = R.id.label_node_verifier;
            TextView labelNodeVerifierView = rootView.findViewById(id);
            if (labelNodeVerifierView == null) {
                break missingId;
            }
            id = R.id.label_bcd;
            TextView labelBcdView = rootView.findViewById(id);
            if (labelBcdView == null) {
                break missingId;
            }
            // Views go in by position: label_node fills labelOne, then the four inputs, then
            // label_tzkt, label_node_verifier and label_bcd fill labelFour, labelThree and
            // labelTwo; since labels are not stored, this order has no effect on the fields, and
            // the root cast throws ClassCastException for anything but a LinearLayout.
            return new SimpleFormBinding((LinearLayout) rootView, labelNodeView, inputBcdView, inputNodeView, inputNodeVerifierView, inputTzktView, labelTzktView, labelNodeVerifierView, labelBcdView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
