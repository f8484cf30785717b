package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapBiSelector;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.client.main.data.domain.network.NetworkConfigUseCase;
import app.client.main.state.event.DataState;
import app.network.config.NetworkConfigFragment;
import app.client.main.ui.home.settings.network.NetworkConfigSaver;
import app.network.config.NetworkConfigViewModel;
import app.client.main.ui.home.settings.network.NetworkProvidersCallable;
import app.client.main.ui.home.settings.network.NetworkSaveErrorConsumer;
import app.client.main.ui.home.settings.network.NetworkSaveSuccessConsumer;
import app.client.main.ui.home.settings.network.NetworkValidationCombiner;
import app.client.main.ui.home.settings.network.NetworkValidationMapper;
import app.util.ViewExtensionsKt;
import app.util.rx.ToolbarHelper;

import io.calvinor.smartwallet.data.model.NetworkProviders;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Click handler for the network settings screen. Id 0 validates and saves the four entered URLs,
 * and id 1 fills the form with the default providers. Any other id throws a NullPointerException.
 */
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
            // The keyboard is hidden through the inputNode field only. The step is skipped when
            // that field has no edit text.
            TextInputEditText inputEditText = networkConfigFragment.getBinding().mainViewContainer.inputNode.binding.inputEditText;
            if (inputEditText != null) {
                ToolbarHelper.hideKeyboard(inputEditText);
            }
            NetworkConfigFragment networkConfigFragment2 = (NetworkConfigFragment) this.owner;
            NetworkConfigViewModel viewModel = networkConfigFragment2.viewModel;
            if (viewModel != null) {
                // All four URLs are read at click time, so edits made after this point do not
                // reach a save that has already started.
                String nodeUrl = networkConfigFragment2.getBinding().mainViewContainer.inputNode.getText();
                String verifierNodeUrl = ((NetworkConfigFragment) this.owner).getBinding().mainViewContainer.inputNodeVerifier.getText();
                String tzktUrl = ((NetworkConfigFragment) this.owner).getBinding().mainViewContainer.inputTzkt.getText();
                String bcdUrl = ((NetworkConfigFragment) this.owner).getBinding().mainViewContainer.inputBcd.getText();
                Intrinsics.checkNotNullParameter(nodeUrl, "nodeUrl");
                Intrinsics.checkNotNullParameter(verifierNodeUrl, "verifierNodeUrl");
                Intrinsics.checkNotNullParameter(tzktUrl, "tzktUrl");
                Intrinsics.checkNotNullParameter(bcdUrl, "bcdUrl");
                // The loading state is pushed before the save chain is built and subscribed.
                viewModel.operationState.setValue(new DataState<>(null, 1));
                // The order is fixed by the nesting. Providers are built from the four URLs, then
                // passed through validationMapper and validationCombiner, and the result goes to
                // configSaver.
                NetworkProvidersCallable providersCallable = new NetworkProvidersCallable<>(nodeUrl, verifierNodeUrl, tzktUrl, bcdUrl);
                SingleFromCallable fromCallable = new SingleFromCallable<>(providersCallable);
                NetworkValidationMapper validationMapper = new NetworkValidationMapper<>(viewModel);
                NetworkValidationCombiner validationCombiner = NetworkValidationCombiner.INSTANCE;
                SingleFlatMapBiSelector validated = new SingleFlatMapBiSelector<>(fromCallable, validationMapper, validationCombiner);
                NetworkConfigSaver configSaver = new NetworkConfigSaver<>(viewModel);
                SingleMap saved = new SingleMap<>(validated, configSaver);
                Intrinsics.checkNotNullExpressionValue(saved, "Single.fromCallable {\n  \u2026se.setNetworkConfig(it) }");
                Single scheduled = ViewExtensionsKt.applySchedulers(saved);
                NetworkSaveSuccessConsumer successConsumer = new NetworkSaveSuccessConsumer<>(viewModel);
                NetworkSaveErrorConsumer errorConsumer = new NetworkSaveErrorConsumer<>(viewModel);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                scheduled.a(observer);
                Intrinsics.checkNotNullExpressionValue(observer, "Single.fromCallable {\n  \u2026          }\n            )");
                // Registered in viewModel.disposables together with the view model's other
                // subscriptions.
                ViewExtensionsKt.addSubscription(observer, viewModel.disposables);
            } else {
                // viewModel is a late-initialised property, so a click before it is set throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else if (i == 1) {
            // Restore the default providers
            View view2 = (View) obj;
            NetworkConfigFragment networkConfigFragment3 = (NetworkConfigFragment) this.owner;
            NetworkConfigViewModel viewModel2 = networkConfigFragment3.viewModel;
            if (viewModel2 != null) {
                NetworkConfigUseCase useCase = viewModel2.useCase;
                // The defaults depend on the use case's debugEnabled flag. The form fields are
                // overwritten without validating or saving anything.
                networkConfigFragment3.setProviders(new NetworkProviders(useCase.debugEnabled));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            throw null;
        }
    }
}
