// Stand-in for Play services SafetyNet's client (play-services-safetynet is not served): the Verify
// Apps check as a completed Play services Task.
package com.google.android.gms.safetynet;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SafetyNetClient {
    private final Context context;

    SafetyNetClient(Context context) {
        this.context = context;
    }

    public Task<SafetyNetApi.VerifyAppsUserResponse> isVerifyAppsEnabled() {
        final boolean enabled = Settings.Global.getInt(context.getContentResolver(), "package_verifier_enable", 1) == 1;
        return Tasks.forResult((SafetyNetApi.VerifyAppsUserResponse) () -> enabled);
    }
}
