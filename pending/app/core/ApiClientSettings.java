package app.core;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import androidx.collection.ArraySet;
import com.google.android.gms.signin.SignInOptions;

/**
 * Immutable connection settings for an API client. Both scope sets are exposed only as read-only
 * sets.
 */
public final class ApiClientSettings {

    public final Account account;

    public final String realClientPackageName;

    public final SignInOptions signInOptions;

    /**
     * The only mutable field. It stays null until setResultCode is called.
     */
    public Integer resultCode;

    private final Set<Scope> scopes;

    private final String clientName;

    private final int flags;

    private final Map<Api<?>, OptionalApiSettings> optionalApis;

    private final Set<Scope> allRequiredScopes;

    private final View view;

    public final Account getAccount() {
        return this.account;
    }

    public final String getClientName() {
        return this.clientName;
    }

    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    public final void setResultCode(Integer integer) {
        this.resultCode = integer;
    }

    public final Set<Scope> getAllRequiredScopes() {
        return this.allRequiredScopes;
    }

    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * Null scopes, optional APIs or sign-in options become an empty set, an empty map or
     * SignInClientOptions.DEFAULT, so those getters never return null.
     */
    public ApiClientSettings(Account account, Set<Scope> set, Map<Api<?>, OptionalApiSettings> map, View view, String s,
            String string, SignInOptions signInClientOptions) {
        this.account = account;
        // The scopes are wrapped, not copied, so later changes to the caller's set show through
        // this read-only view.
        this.scopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        // The map is kept as given, without a read-only wrapper.
        this.optionalApis = map == null ? Collections.emptyMap() : map;
        this.view = view;
        this.flags = 0;
        this.realClientPackageName = s;
        this.clientName = string;
        this.signInOptions = signInClientOptions == null ? SignInOptions.DEFAULT : signInClientOptions;
        // Required scopes are the base scopes plus those of every optional API.
        HashSet hashSet = new HashSet(this.scopes);
        Iterator<OptionalApiSettings> iterator = this.optionalApis.values().iterator();
        while (iterator.hasNext()) {
            hashSet.addAll(iterator.next().scopes);
        }
        // This union is built once into a new set. Later changes to the scopes or optional APIs
        // are not reflected in it.
        this.allRequiredScopes = Collections.unmodifiableSet(hashSet);
    }

    public static final class Builder {

        private ArraySet<Scope> scopes;

        private SignInOptions signInOptions = SignInClientOptions.DEFAULT;

        private Account account;

        private String realClientPackageName;

        private String clientName;

        /**
         * The scope set is created on first use. A builder that never adds scopes passes null, and
         * ApiClientSettings turns that into an empty set.
         */
        public final Builder addScopes(Collection<Scope> collection) {
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }
            this.scopes.addAll(collection);
            return this;
        }

        public final ApiClientSettings build() {
            Account account = this.account;
            ArraySet<Scope> scopeSet = this.scopes;
            String realClientPackageName1 = this.realClientPackageName;
            String clientName1 = this.clientName;
            SignInOptions signInClientOptions = this.signInOptions;
            // The builder never supplies optional APIs or a view, so they become an empty map and
            // null.
            return new ApiClientSettings(account, scopeSet, null, null, realClientPackageName1, clientName1, signInClientOptions);
        }

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final Builder setRealClientPackageName(String realClientPackageName1) {
            this.realClientPackageName = realClientPackageName1;
            return this;
        }

        public final Builder setClientName(String clientName1) {
            this.clientName = clientName1;
            return this;
        }
    }
}
