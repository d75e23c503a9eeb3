/*
 * Gson factory that maps a fixed set of JSON model classes to dedicated TypeAdapter
 * implementations. Gson calls create for each type it needs. The method compares the requested raw
 * class by identity against each supported class and returns a new adapter built from the Gson
 * instance and two shared table objects. Adapters are offered only when the Gson instance uses
 * identity field naming. For any other policy, or any unlisted class, it returns null. The two
 * tables are created once in the static initializer and handed to every adapter.
 */
package app.core;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;
import com.telteno.ucf.interfaces.browser.SafeSearchSetting;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.telteno.ucf.interfaces.ents.EntsRegistrationJSON;
import com.telteno.ucf.services.avenue.AvenueManager;
import com.telteno.ucf.services.cosmos.CosmosManager;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.FieldNamingPolicy;

public final class TypeAdapterFactoryRegistry implements TypeAdapterFactory {
    /**
     * Both tables are built once in the static block. The same two instances are passed to every
     * adapter this factory creates, so the adapters share them rather than each holding its own.
     */
    private static final StringCodeTable STRING_CODE_TABLE;
    private static final StringTable STRING_TABLE;

    static {
        STRING_CODE_TABLE = new StringCodeTable();
        STRING_TABLE = new StringTable();
    }

    /**
     * Has no instance state. Every instance uses the same static tables, so registering the
     * factory on several Gson builders adds no table setup.
     */
    public TypeAdapterFactoryRegistry() {
    }

    /**
     * Builds a fresh adapter on each call. The unchecked cast is what lets an adapter for a
     * concrete model class be returned as TypeAdapter<T>. The rawType comparison just before each
     * return is the only link between the two.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Gson's default naming strategy is FieldNamingPolicy.IDENTITY, so a plain new Gson() gets
        // these adapters. A builder set to another policy, such as LOWER_CASE_WITH_UNDERSCORES,
        // skips this whole block for every type, which leaves all of them to Gson's other
        // factories.
        if(gson.fieldNamingStrategy == FieldNamingPolicy.IDENTITY) {
            // Matching uses == on the raw class, so neither a subclass of a listed type nor a type
            // nested inside one matches. This CosmosMergedValues.Common.BrowsingProtection gets
            // BrowsingProtectionAdapter. The CosmosSchema class with the same simple name is
            // matched separately further down.
            if(typeToken.rawType == CosmosMergedValues.Common.BrowsingProtection.class) {
                return (TypeAdapter<T>)new BrowsingProtectionAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.License.Service.LicenseStatus.class) {
                return (TypeAdapter<T>)new LicenseStatusTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // Time, Time.Quota and Time.Quota.QuotaDay are three distinct classes with three
            // branches. The Time adapter is never returned for a Quota request, because nesting
            // creates no subtype relation.
            if(typeToken.rawType == CosmosMergedValues.Common.Time.Quota.class) {
                return (TypeAdapter<T>)new QuotaTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // Three unrelated Vpn-named classes appear: LicenseClientData.Features.Vpn here, and
            // Common.Vpn and the CosmosSchema VpnProperties further down. Each has its own
            // adapter.
            if(typeToken.rawType == DoormanServicesJSON.LicenseClientData.Features.Vpn.class) {
                return (TypeAdapter<T>)new VpnTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // First of the AllowedApis nested classes. Api, Push, Dis2, Cosmos and Fate follow
            // later, and AllowedApis itself has its own branch, so any new nested class needs a
            // branch of its own.
            if(typeToken.rawType == DoormanServicesJSON.AllowedApis.Ucfvpn.class) {
                return (TypeAdapter<T>)new UcfvpnTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // Curfew, CurfewDay and CurfewDay.Range form another three-level chain, with one
            // branch per level.
            if(typeToken.rawType == CosmosMergedValues.Common.Time.Curfew.CurfewDay.class) {
                return (TypeAdapter<T>)new CurfewDayTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.Applications.Control.class) {
                return (TypeAdapter<T>)new ControlAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // This CosmosSchema TrackingProtection, handled by TrackingProtectionAdapter2, is a
            // different class from CosmosMergedValues.Common.TrackingProtection, which gets
            // TrackingProtectionAdapter. The suffix is the only thing telling the two adapters
            // apart.
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.class) {
                return (TypeAdapter<T>)new TrackingProtectionAdapter2(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.class) {
                return (TypeAdapter<T>)new VpnPropertiesAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.Time.class) {
                return (TypeAdapter<T>)new TimeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.LicenseClientData.class) {
                return (TypeAdapter<T>)new LicenseClientDataTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.License.class) {
                return (TypeAdapter<T>)new LicenseAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // Three different classes are named Enabled: under VpnProperties here, under
            // BrowsingProtectionProperties and under TrackingProtectionProperties. Only the last
            // maps to the plain EnabledAdapter.
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled.class) {
                return (TypeAdapter<T>)new VpnPropertiesEnabledAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // CosmosManager.CosmosValues comes from the services package rather than the
            // interfaces packages most other models come from. It is matched the same way.
            if(typeToken.rawType == CosmosManager.CosmosValues.class) {
                return (TypeAdapter<T>)new CosmosValuesAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Android.UISettings.Xiaomi.class) {
                return (TypeAdapter<T>)new XiaomiAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == SafeSearchSetting.class) {
                return (TypeAdapter<T>)new SafeSearchSettingAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == EntsRegistrationJSON.Credentials.class) {
                return (TypeAdapter<T>)new CredentialsTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // ErrorDetail, ErrorResponse, ProductResponse, ProductJson and PurchaseResponse are
            // used without an import, so they resolve to classes in app.core itself.
            if(typeToken.rawType == ErrorDetail.class) {
                return (TypeAdapter<T>)new ErrorDetailAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.class) {
                return (TypeAdapter<T>)new TrackingProtectionPropertiesAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Android.ActivityMonitor.class) {
                return (TypeAdapter<T>)new ActivityMonitorAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled.class) {
                return (TypeAdapter<T>)new HttpsEnabledAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.AllowedApis.class) {
                return (TypeAdapter<T>)new AllowedApisTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.AllowedApis.Api.class) {
                return (TypeAdapter<T>)new DoormanApiAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.AllowedApis.Push.class) {
                return (TypeAdapter<T>)new AllowedApisPushAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled.class) {
                return (TypeAdapter<T>)new BrowsingProtectionEnabledAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // Dis2License under License.Service and Dis2 under AllowedApis are separate classes
            // with separate adapters.
            if(typeToken.rawType == DoormanServicesJSON.License.Service.Dis2License.class) {
                return (TypeAdapter<T>)new Dis2LicenseTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Android.class) {
                return (TypeAdapter<T>)new AndroidAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // Root of the CosmosSchema tree. Common, Properties, VpnProtection, VpnProperties and
            // the protection sub-objects below it each have their own branch.
            if(typeToken.rawType == CosmosSchema.class) {
                return (TypeAdapter<T>)new CosmosSchemaAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.class) {
                return (TypeAdapter<T>)new CommonAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.Vpn.class) {
                return (TypeAdapter<T>)new VpnAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.AllowedApis.Dis2.class) {
                return (TypeAdapter<T>)new AllowedApisDis2Adapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.ProfileManagement.class) {
                return (TypeAdapter<T>)new ProfileManagementAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.Time.Quota.QuotaDay.class) {
                return (TypeAdapter<T>)new QuotaDayTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // ProvisionSublicenseContainer and its SublicenseError are nested in AvenueManager,
            // while ProvisionSublicense itself comes from an interfaces package. All three are
            // matched independently.
            if(typeToken.rawType == AvenueManager.ProvisionSublicenseContainer.class) {
                return (TypeAdapter<T>)new ProvisionSublicenseContainerAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range.class) {
                return (TypeAdapter<T>)new CurfewDayRangeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.TrackingProtection.class) {
                return (TypeAdapter<T>)new TrackingProtectionAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // EntsRegistrationJSON and its nested Credentials have separate branches. So do
            // DoormanServicesJSON and its License, Service and LicenseStatus levels.
            if(typeToken.rawType == EntsRegistrationJSON.class) {
                return (TypeAdapter<T>)new EntsRegistrationAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.LicenseClientData.Features.class) {
                return (TypeAdapter<T>)new FeaturesAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.class) {
                return (TypeAdapter<T>)new DoormanServicesJsonAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.Applications.class) {
                return (TypeAdapter<T>)new ApplicationsAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.class) {
                return (TypeAdapter<T>)new BrowsingProtectionAdapter2(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == AvenueManager.ProvisionSublicenseContainer.SublicenseError.class) {
                return (TypeAdapter<T>)new SublicenseErrorAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == ProvisionSublicense.class) {
                return (TypeAdapter<T>)new ProvisionSublicenseAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == ProductResponse.class) {
                return (TypeAdapter<T>)new ProductResponseAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // Root of the merged-values tree. Its Common and Android parts, and the classes nested
            // below them, are each listed separately.
            if(typeToken.rawType == CosmosMergedValues.class) {
                return (TypeAdapter<T>)new CosmosMergedValuesAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.License.Service.class) {
                return (TypeAdapter<T>)new ServiceTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == ErrorResponse.class) {
                return (TypeAdapter<T>)new ErrorResponseAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.Time.Curfew.class) {
                return (TypeAdapter<T>)new CurfewTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled.class) {
                return (TypeAdapter<T>)new EnabledAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == ProductJson.class) {
                return (TypeAdapter<T>)new ProductJsonAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.class) {
                return (TypeAdapter<T>)new CosmosSchemaCommonAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.VpnProtection.class) {
                return (TypeAdapter<T>)new VpnProtectionAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == DoormanServicesJSON.AllowedApis.Cosmos.class) {
                return (TypeAdapter<T>)new AllowedApisCosmosAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.Content.class) {
                return (TypeAdapter<T>)new ContentTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Android.UISettings.class) {
                return (TypeAdapter<T>)new UISettingsAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // Applications, Applications.Control and Control.ControlApp each map to their own
            // adapter.
            if(typeToken.rawType == CosmosMergedValues.Common.Applications.Control.ControlApp.class) {
                return (TypeAdapter<T>)new ControlAppAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Common.Vpn.Timestamp.class) {
                return (TypeAdapter<T>)new TimestampAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.Properties.class) {
                return (TypeAdapter<T>)new CosmosSchemaPropertiesAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.class) {
                return (TypeAdapter<T>)new BrowsingProtectionPropertiesAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == PurchaseResponse.class) {
                return (TypeAdapter<T>)new PurchaseResponseAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Android.SafeBrowsingSettings.class) {
                return (TypeAdapter<T>)new SafeBrowsingSettingsAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosMergedValues.Android.ActivityMonitor.Chrome.class) {
                return (TypeAdapter<T>)new ChromeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            if(typeToken.rawType == CosmosSchema.Common.Properties.VpnProtection.class) {
                return (TypeAdapter<T>)new VpnProtectionAdapter2(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
            // Branch order would matter only if a class were listed twice, since the first match
            // would win. A new model class can be added as another branch anywhere inside this
            // block, passing the same three arguments.
            if(typeToken.rawType == DoormanServicesJSON.AllowedApis.Fate.class) {
                return (TypeAdapter<T>)new FateTypeAdapter(gson, TypeAdapterFactoryRegistry.STRING_CODE_TABLE, TypeAdapterFactoryRegistry.STRING_TABLE);
            }
        }
        // Reached for every class not listed above, as well as when the naming check fails. Gson
        // treats the null as "not handled here" and asks its later factories.
        return null;
    }
}
