package app.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import app.onboarding.flow.FlowStep
import io.calvinor.smartwallet.data.model.NetworkProviders
import kotlinx.serialization.json.Json
import java.lang.ref.WeakReference

/**
 * App settings: the onboarding step, the network providers ("app.network.urls", JSON), the
 * exchange options and flags.
 */
class AppPreferences @JvmOverloads constructor(
    private val contextRef: WeakReference<Context>,
    private val fileName: String = FILE_NAME
) : PreferenceSource {

    override val preferences: SharedPreferences?
        get() = contextRef.get()?.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun setStep(step: FlowStep) = put(ONBOARDING_STEP, step.name)

    /**
     * CREATE_WALLET until a step is stored.
     */
    fun currentStep(): FlowStep = getString(ONBOARDING_STEP)?.let { FlowStep.valueOf(it) } ?: FlowStep.CREATE_WALLET

    fun getOnboardingStep(): FlowStep = currentStep()

    /**
     * The providers saved from the network settings, null when none are saved.
     */
    fun getNetworkProviders(): NetworkProviders? =
        getString(NETWORK_URLS)?.let { Json.decodeFromString(NetworkProviders.serializer(), it) }

    fun getProviders(): NetworkProviders? = getNetworkProviders()

    companion object {
        const val FILE_NAME = "app_preferences"
        const val ONBOARDING_STEP = "app.onboarding.step"
        const val NETWORK_URLS = "app.network.urls"
    }
}
