/*
 * Text-change callbacks for the network settings fields, each bound by its id to one field of the
 * NetworkConfigFragment. Every branch takes the new text, rejects null, and passes the field and
 * the text to one of the fragment's two validation methods. Ids 0 and 1 use validateVerifierUrl
 * for the node and verifier fields, while ids 2 and 3 use validateNodeUrl for the tzkt and bcd
 * fields.
 */
package unnamed;

import app.network.config.NetworkConfigFragment;

import io.calvinor.smartwallet.ui.custom.SimpleEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class NodeInputUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int $id;
    public final Object owner;

    public NodeInputUpdater(int i, Object obj) {
        super(1);
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.$id;
        // Id 0 is handled in the final else; the other ids are matched here, and any id outside 0
        // to 3 throws a NullPointerException.
        if (i != 0) {
            if (i == 1) {
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                NetworkConfigFragment networkConfigFragment = (NetworkConfigFragment) this.owner;
                SimpleEditText simpleEditText2 = networkConfigFragment.getBinding().mainViewContainer.inputNodeVerifier;
                Intrinsics.checkNotNullExpressionValue(simpleEditText2, "binding.mainViewContainer.inputNodeVerifier");
                // The field is passed along with the text so the check is tied to that input; for
                // example, id 1 receiving a string validates it against inputNodeVerifier.
                networkConfigFragment.validateVerifierUrl(simpleEditText2, str2);
                return Unit.INSTANCE;
            } else if (i == 2) {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                NetworkConfigFragment networkConfigFragment2 = (NetworkConfigFragment) this.owner;
                SimpleEditText simpleEditText3 = networkConfigFragment2.getBinding().mainViewContainer.inputTzkt;
                Intrinsics.checkNotNullExpressionValue(simpleEditText3, "binding.mainViewContainer.inputTzkt");
                networkConfigFragment2.validateNodeUrl(simpleEditText3, str3);
                return Unit.INSTANCE;
            } else if (i == 3) {
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "it");
                NetworkConfigFragment networkConfigFragment3 = (NetworkConfigFragment) this.owner;
                SimpleEditText simpleEditText4 = networkConfigFragment3.getBinding().mainViewContainer.inputBcd;
                Intrinsics.checkNotNullExpressionValue(simpleEditText4, "binding.mainViewContainer.inputBcd");
                networkConfigFragment3.validateNodeUrl(simpleEditText4, str4);
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            String str5 = (String) obj;
            Intrinsics.checkNotNullParameter(str5, "it");
            NetworkConfigFragment networkConfigFragment4 = (NetworkConfigFragment) this.owner;
            SimpleEditText simpleEditText = networkConfigFragment4.getBinding().mainViewContainer.inputNode;
            Intrinsics.checkNotNullExpressionValue(simpleEditText, "binding.mainViewContainer.inputNode");
            // Id 0 sends the main node field to validateVerifierUrl, the same method used for the
            // verifier field.
            networkConfigFragment4.validateVerifierUrl(simpleEditText, str5);
            return Unit.INSTANCE;
        }
    }
}
