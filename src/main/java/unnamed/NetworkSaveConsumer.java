/*
 * Handles the network settings screen's two buttons, with the NetworkConfigFragment as owner. Id 0
 * reads the four url fields and runs an RxJava Single that builds providers from them, checks them
 * through the view model, saves the result and reports success or failure back to the view model.
 * Id 1 refills the fields with default providers. Both require the fragment's viewModel to be set,
 * and any other id throws a NullPointerException.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapBiSelector;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.balances2.NetworkConfigChecker;
import app.model.Resource;
import app.network.config.NetworkConfigFragment;
import app.network.config.ProvidersSaver;
import app.network.config.NetworkConfigViewModel;
import app.network.config.NetworkProvidersFactory;
import app.network.config.ErrorObserver;
import app.network.config.SuccessObserver;
import app.network.config.ProvidersCombiner;
import app.network.config.CheckNodeUrlMapper;
import app.util.ViewExtensionsKt;
import app.util.rx.KeyboardExtensionsKt;

import io.calvinor.smartwallet.data.model.NetworkProviders;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NetworkSaveConsumer<T> implements Consumer {
    public final int $id;
    public final Object owner;

    public NetworkSaveConsumer(int i, Object obj) {
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.$id;
        if (i == 0) {
            // Save the entered urls as the new network configuration
            View view = (View) obj;
            NetworkConfigFragment networkConfigFragment = (NetworkConfigFragment) this.owner;
            TextInputEditText inputEditText = networkConfigFragment.getBinding().mainViewContainer.inputNode.getBinding().input;
            // The keyboard is closed before saving; the null check only guards the inner input of
            // the node field.
            if (inputEditText != null) {
                KeyboardExtensionsKt.hideKeyboard(inputEditText);
            }
            NetworkConfigFragment networkConfigFragment2 = (NetworkConfigFragment) this.owner;
            NetworkConfigViewModel viewModel = networkConfigFragment2.viewModel;
            if (viewModel != null) {
                String nodeUrl = networkConfigFragment2.getBinding().mainViewContainer.inputNode.getText();
                String verifierNodeUrl = ((NetworkConfigFragment) this.owner).getBinding().mainViewContainer.inputNodeVerifier.getText();
                String tzktUrl = ((NetworkConfigFragment) this.owner).getBinding().mainViewContainer.inputTzkt.getText();
                String bcdUrl = ((NetworkConfigFragment) this.owner).getBinding().mainViewContainer.inputBcd.getText();
                Intrinsics.checkNotNullParameter(nodeUrl, "nodeUrl");
                Intrinsics.checkNotNullParameter(verifierNodeUrl, "verifierNodeUrl");
                Intrinsics.checkNotNullParameter(tzktUrl, "tzktUrl");
                Intrinsics.checkNotNullParameter(bcdUrl, "bcdUrl");
                // Loading is published synchronously before anything is subscribed, so observers
                // of the result see the loading state even if the chain later fails.
                viewModel.getMutableResult().setValue(new Resource.Loading<>());
                NetworkProvidersFactory providersCallable = new NetworkProvidersFactory(nodeUrl, verifierNodeUrl, tzktUrl, bcdUrl);
                // The providers are built from the four strings when the Single is subscribed, not
                // here.
                SingleFromCallable fromCallable = new SingleFromCallable<>(providersCallable);
                CheckNodeUrlMapper validationMapper = new CheckNodeUrlMapper(viewModel);
                ProvidersCombiner validationCombiner = ProvidersCombiner.INSTANCE;
                // For the providers value, CheckNodeUrlMapper returns a Single built with the view
                // model, and the combiner merges the original value with that Single's result.
                SingleFlatMapBiSelector validated = new SingleFlatMapBiSelector<>(fromCallable, validationMapper, validationCombiner);
                ProvidersSaver configSaver = new ProvidersSaver(viewModel);
                // The merged value then goes to ProvidersSaver, so saving happens only after the
                // check's Single succeeds. An error from any step skips the save and reaches the
                // error consumer.
                SingleMap saved = new SingleMap<>(validated, configSaver);
                Intrinsics.checkNotNullExpressionValue(saved, "Single.fromCallable {\n  \u2026se.setNetworkConfig(it) }");
                Single scheduled = ViewExtensionsKt.applySchedulers(saved);
                SuccessObserver successConsumer = new SuccessObserver(viewModel);
                ErrorObserver errorConsumer = new ErrorObserver(viewModel);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                // Nothing runs until this subscribe. The observer is then added to the view
                // model's disposables so it can be disposed together with them.
                scheduled.subscribe(observer);
                Intrinsics.checkNotNullExpressionValue(observer, "Single.fromCallable {\n  \u2026          }\n            )");
                ViewExtensionsKt.addSubscription(observer, viewModel.getDisposables());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else if (i == 1) {
            // Restore the default providers
            View view2 = (View) obj;
            NetworkConfigFragment networkConfigFragment3 = (NetworkConfigFragment) this.owner;
            NetworkConfigViewModel viewModel2 = networkConfigFragment3.viewModel;
            if (viewModel2 != null) {
                NetworkConfigChecker useCase = viewModel2.getUseCase();
                // Default providers are created from the use case's debug flag and written back
                // into the input fields; nothing is saved until id 0 runs.
                networkConfigFragment3.fillInputs(new NetworkProviders(useCase.getDebugEnabled()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            throw null;
        }
    }
}
