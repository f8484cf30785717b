// Stand-in for Play services SafetyNet (com.google.android.gms:play-services-safetynet), which is not
// served: SafetyNet.getClient(context).isVerifyAppsEnabled() answers from the device's own
// package-verifier setting (Settings.Global "package_verifier_enable", on unless turned off).
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}
