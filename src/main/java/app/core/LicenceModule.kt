package app.core

import com.telteno.ms.hawaiian_telcom2.R
import com.telteno.ucf.provisioning.ProvisioningManager
import com.telteno.ucf.services.avenue.AvenueManager
import com.telteno.ucf.services.cosmos.CosmosManager
import com.telteno.ucf.services.push.PushManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin definitions of the licence area: doorman service discovery, CCR credentials, push, EULA,
 * clock, sublicense, cosmos, DIS status upload, UPS profile sync. Each backend's URL comes from
 * doorman at run time where doorman names it (DIS, cosmos, push, avenue); the others from
 * resources.
 */
private const val PRODUCTION = 2

val licenceModule = module {
    single<SettingsController> {
        val config = get<ConfigSource>()
        CosmosSessionManager(androidContext(), config.getLoginTokenUrl(PRODUCTION), config.getPartnerName(),
                LiveDataExtensionsKt(), get(), false)
    }
    single<DoormanServicesListener> {
        DoormanHelper(androidContext(), get<ConfigSource>().getDoormanTokenUrl(PRODUCTION),
                androidContext().resources.getStringArray(R.array.DOORMAN_SIMPLE_CREDENTIALS),
                get<UserAgentBuilder>().userAgent(null, null))
    }
    single<TelemetryReporter> { TelemetryReporterImpl(androidContext(), get(), get(), get()) }
    single<ScheduleStatus> { SyncedClock(androidContext()) }
    single { UserAgentHolder(get()) }
    single { PushPreferences(androidContext()) }
    single {
        val config = get<ConfigSource>()
        PushManager(androidContext(), config, config.getVersionName(), get(), get(), config.getProductName(),
                config.getPartnerName(), get())
    } bind Preferences::class bind ProtectionSettings::class
    single<ProtectionStatus> {
        EulaManager(androidContext(), androidContext().getString(R.string.EULA_URL), get())
    }
    single<SublicenseSource> {
        AvenueManager(androidContext(), get(), get<UserAgentBuilder>().userAgent(null, null), get())
    }
    single<CosmosSyncController> {
        CosmosManager(androidContext(), "", androidContext().getString(R.string.COSMOS_PATH),
                get<ConfigSource>().getPartnerName(), get(), get(), get(), get())
    }
    single<PsbStatusListener> {
        PsbStatusReporter(androidContext(), "", get<ConfigSource>().getPartnerName(), get(), get())
    }
    // the in-app purchase manager, for the user signed in (IAPS uuid); LoginResponseProcessor
    // sets it again after a login
    single<PermissionListener> {
        PurchaseViewModel(get(), get<SettingsStore2>().getSafeUserUuid() ?: "", androidContext())
    }
    factory { LaunchInAppPurchaseFlowUseCase(get()) }
    single<ConfigChangeListener> {
        ProfileSyncManager(androidContext(), androidContext().getString(R.string.UPS_URL),
                get<ConfigSource>().getPartnerName(), get())
    }
}
