/*
 * Rx Consumer for clicks on a DelegateListFragment, with the action chosen by id. Id 0 opens a
 * fixed web page through Navigator. Id 1 opens a delegate picker that reports back to this
 * fragment. Id 2 performs a back press on the host activity. The received value is ignored.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.util.ViewExtensionsKt;
import app.delegate.DelegateListFragment2;
import app.delegate.DelegateListFragment;
import app.delegate.DelegateSelectionViewModel;
import app.navigation.Navigator;
import app.navigation.RequestCode;

public final class ScreenClickHandler<T> implements Consumer {
    public final Object target;
    public final int id;

    public ScreenClickHandler(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                FragmentManager fragmentManager = ((DelegateListFragment) this.target).getParentFragmentManager();
                DelegateSelectionViewModel delegateListViewModel = ((DelegateListFragment) this.target).viewModel;
                if (delegateListViewModel != null) {
                    boolean undelegatedBaker = delegateListViewModel.getUndelegatedBaker();
                    // A new picker instance is built on every click.
                    DelegateListFragment2 bakerPickerFragment = new DelegateListFragment2();
                    Bundle bundle = new Bundle();
                    // The view model's undelegated-baker flag reaches the picker as a Bundle
                    // argument under arg.undelegated_baker.
                    bundle.putBoolean("arg.undelegated_baker", undelegatedBaker);
                    bakerPickerFragment.setArguments(bundle);
                    ViewExtensionsKt.showForResult(fragmentManager, bakerPickerFragment, (DelegateListFragment) this.target, RequestCode.EXCHANGE_CHOOSE_TOKEN);
                } else {
                    // An unassigned view model throws before any picker fragment is created.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else if (i == 2) {
                ComponentActivity activity = ((DelegateListFragment) this.target).getActivity();
                // getActivity returns null once the fragment is detached, and the back press is
                // then skipped.
                if (activity != null) {
                    activity.onBackPressed();
                }
            } else {
                throw null;
            }
        } else {
            Navigator.INSTANCE.openUrl(((DelegateListFragment) this.target).getActivity(), "https://baking-bad.org/");
        }
    }
}
