/*
 * Describes one fixed GraphQL query for the Apollo client, and turns its response into a tree of
 * immutable value objects that can also be written back. The outer class supplies the query text,
 * an identifier, an operation name and empty variables, and hands the client a DataMapper.
 * DataMapper reads getGroup through GetGroupMapper, which passes each nested object or list
 * element to the mapper of the matching nested class, so parsing runs top-down and the objects are
 * built bottom-up. Each nested class pairs a static FIELDS table with a constructor, a marshaller
 * that writes the same fields back through a ResponseWriter, and cached toString and hashCode
 * results. Index i of every FIELDS array must match the i-th read in its mapper, the i-th write in
 * its marshaller, and the selection set in QUERY_DOCUMENT.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

/**
 * Declares the operation with Data as both the parsed result type and the wrapped type, which is
 * why wrapData can return its argument as it is. The query takes no variables, so the third type
 * argument is the plain Operation.Variables.
 */
public final class GetUserProfileUuidsQuery extends QueryBase<GetUserProfileUuidsQuery.Data, GetUserProfileUuidsQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier returned by operationId(). It is a literal, so editing QUERY_DOCUMENT does
     * not change it, and the two have to be kept in step by hand.
     */
    public static final String OPERATION_ID = "a203fa7caef70175270a2bd54d9cb0ce99f820c73ad0f58dfb25ff4442f6af20";

    // Line breaks and indentation are flattened into single spaces
    private static String QUERY_DOCUMENT = "query GetUserProfileUuids {\n  getGroup(locale: \"en\") {\n    __typename\n    ownerUuid\n    myUuids {\n      __typename\n      type\n      userUuid\n      profileUuid\n    }\n    subscription {\n      __typename\n      security {\n        __typename\n        trial\n        vpnFeature\n        licenseSize\n        remainingLicenseSize\n        daysLeft\n        expiryDate\n        status\n        defaultAction\n        actionUrls {\n          __typename\n          purchaseUrl\n          helpUrl\n        }\n        upsell {\n          __typename\n          vpn\n        }\n      }\n      password {\n        __typename\n        idpFeature\n        licenseSize\n      }\n    }\n    members {\n      __typename\n      profileUuid\n      userUuid\n      profileType\n      deviceUuids\n    }\n    children {\n      __typename\n      profileUuid\n      profileType\n      deviceUuids\n    }\n    devices {\n      __typename\n      deviceUuid\n      deviceTypeCode\n      deviceName\n      security {\n        __typename\n        status\n        licenseUuid\n        licenseShared\n        licenseOwnerUuid\n      }\n    }\n    operatorConfig {\n      __typename\n      familyRulesConfig {\n        __typename\n        enabled\n        platforms {\n          __typename\n          platform\n          enabled\n        }\n        blockUsageForAdults\n      }\n      subuserConfig {\n        __typename\n        ssoAddPersonUrl\n        ssoRemovePersonUrl\n        subuserSupported\n      }\n      finderConfig {\n        __typename\n        enabled\n        supportedPlatforms\n        enabledForExpiredCustomers\n      }\n      phonePrefix\n      smsInvite\n      emailInvite\n      usingFsIdp\n    }\n  }\n}".replaceAll("\\s *", " ");

    /**
     * Must match the name after the query keyword in QUERY_DOCUMENT. The anonymous instance is
     * created once, and every name() call returns that same object.
     */
    private static OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetUserProfileUuids";
        }
    };

    /**
     * EMPTY_VARIABLES because the document declares no $-variables. Its only argument, locale, is
     * written inline as a literal in both the query text and Data.FIELDS.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        // Returns the flattened text. The regex \s * replaces each whitespace character, together
        // with the spaces after it, by one space, so "{\n    __typename" becomes "{ __typename",
        // while a lone space between words stays as it is.
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Builds a new DataMapper on every call. That mapper creates its GetGroupMapper at
        // construction, and GetGroupMapper in turn creates the mappers for subscription, members,
        // children, devices and operatorConfig, so one call wires up most of the mapper tree.
        return new Data.DataMapper();
    }

    @Override
    public GetUserProfileUuidsQuery.Data wrapData(final GetUserProfileUuidsQuery.Data data) {
        // The result and data types are the same Data class, so nothing is wrapped or copied here.
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Root of the parsed response. It holds only the getGroup object, which may be null: its
     * FIELDS entry is marked optional and the constructor does not check it. Unlike every nested
     * class, it has no __typename.
     */
    public static final class Data implements Operation.Data {
        /**
         * The single entry carries the inline argument locale = "en" from QUERY_DOCUMENT. It is
         * built with the local ResponseField subclass, and because it passes a real map, the
         * subclass's null-to-empty-map substitution does not touch it.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.OBJECT, "getGroup", "getGroup", new UnmodifiableMapBuilder<String, Object>(1).put("locale", "en").build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Package-private and final, so it is set once in the constructor. The getter and the
         * marshaller both read it directly.
         */
        final GetGroup getGroup;

        /**
         * Cached toString result. transient keeps it out of Java serialization, and volatile makes
         * a string stored by one thread visible to the others. All data fields are final, so a
         * cached value cannot go stale.
         */
        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        /**
         * A separate flag is needed because a real hash can be 0, so memoizedHashCode == 0 cannot
         * also mean "not computed yet".
         */
        private transient volatile boolean hashCodeComputed;

        public Data(final GetGroup getGroup) {
            this.getGroup = getGroup;
        }

        public GetGroup getGroup() {
            return getGroup;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Returns a new anonymous marshaller on each call. It reads this instance's fields
            // only when marshal runs, and writes a null getGroup as a null object instead of
            // calling marshaller() on it.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(FIELDS[0], getGroup != null ? getGroup.marshaller() : null);
                }
            };
        }

        @Override
        public final String toString() {
            // Two threads may both see null here and both build the string. Because the fields are
            // final, both build the same text, so it does not matter which write is kept.
            if (memoizedToString == null) {
                memoizedToString = "Data{"
                        + "getGroup=" + getGroup
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            // An identity match returns at once and skips the nested comparison, which for Data
            // means walking the whole getGroup tree.
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.Data) {
                GetUserProfileUuidsQuery.Data that = (GetUserProfileUuidsQuery.Data) o;
                // getGroup may be null here, so both sides are null-checked. Two Data objects
                // whose getGroup is null compare equal, and a null and a non-null getGroup do not.
                return (this.getGroup == null ? that.getGroup == null : this.getGroup.equals(that.getGroup));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // With a null getGroup the result is 1 * 1000003 ^ 0 = 1000003. Otherwise the group's
            // own cached hash is XORed into 1000003, so the first call on Data can trigger hash
            // computation across the whole tree.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (getGroup == null) ? 0 : getGroup.hashCode();
                // The hash is stored before the volatile flag is set. A thread that then reads
                // hashCodeComputed as true is guaranteed to see the stored value; with the two
                // writes swapped, such a thread could return 0.
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * The entry point handed out by responseFieldMapper(). It reads the one top-level field
         * and wraps the result in Data.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {

            /**
             * Built once per DataMapper and reused for every map call. GetGroupMapper keeps no
             * per-read state, so sharing it between reads does not mix their results.
             */
            final GetGroup.GetGroupMapper getGroupFieldMapper = new GetGroup.GetGroupMapper();

            @Override
            public Data map(final ResponseReader responseReader) {
                // readObject takes the field descriptor and a callback. The callback receives a
                // reader scoped to the nested getGroup object and forwards it to the shared
                // GetGroupMapper.
                GetGroup getGroup = responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetGroup>() {
                    @Override
                    public GetGroup read(final ResponseReader responseReader) {
                        return getGroupFieldMapper.map(responseReader);
                    }
                });
                // Whatever readObject returned, including null, goes straight into Data, since the
                // Data constructor accepts null.
                return new Data(getGroup);
            }
        }
    }

    /**
     * A child profile entry from the getGroup.children list. It has the same fields as Member
     * minus userUuid, and only __typename is required.
     */
    public static final class Child {
        /**
         * This order fixes the indexes used by marshal (FIELDS[0] to FIELDS[3]) and by
         * ChildMapper.map. The descriptor for deviceUuids says only LIST; the String element type
         * comes from the ListReader and ListWriter callbacks.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "profileUuid", "profileUuid", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "profileType", "profileType", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.LIST, "deviceUuids", "deviceUuids", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String profileUuid;

        final String profileType;

        /**
         * The list reference is stored as passed. Because toString and hashCode are cached on
         * first use, a change to that list after construction would not show up in them.
         */
        final List<String> deviceUuids;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Child(final String __typename, final String profileUuid, final String profileType, final List<String> deviceUuids) {
            // __typename is the only field the constructor requires, matching the one entry in
            // FIELDS with optional = false. Every other argument may be null.
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.profileUuid = (profileUuid);
            this.profileType = (profileType);
            this.deviceUuids = (deviceUuids);
        }

        public ResponseFieldMarshaller marshaller() {
            // The marshaller writes the four fields in FIELDS order, so that a reader walking the
            // same table meets them in the same positions.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], profileUuid);
                    writer.writeString(FIELDS[2], profileType);
                    // The ListWriter callback is given the items and casts each to String before
                    // writing it as a scalar. An element of any other type would throw
                    // ClassCastException during marshal.
                    writer.writeList(FIELDS[3], deviceUuids, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeString((String) item);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public final String toString() {
            // The cached text embeds deviceUuids through List.toString, for example [a, b] for two
            // ids, or the word null when the list itself is null.
            if (memoizedToString == null) {
                memoizedToString = "Child{"
                        + "__typename=" + __typename
                        + ", profileUuid=" + profileUuid
                        + ", profileType=" + profileType
                        + ", deviceUuids=" + deviceUuids
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            // instanceof is enough because Child is final, so no subclass can make equals
            // non-symmetric.
            if (o instanceof GetUserProfileUuidsQuery.Child) {
                GetUserProfileUuidsQuery.Child that = (GetUserProfileUuidsQuery.Child) o;
                // __typename is compared without a null test because the constructor rejected
                // null. The other three fields use the rule that two nulls are equal and a null
                // never equals a non-null.
                return this.__typename.equals(that.__typename)
                        && (this.profileUuid == null ? that.profileUuid == null : this.profileUuid.equals(that.profileUuid))
                        && (this.profileType == null ? that.profileType == null : this.profileType.equals(that.profileType))
                        && (this.deviceUuids == null ? that.deviceUuids == null : this.deviceUuids.equals(that.deviceUuids));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Each field is folded in as h = (h * 1000003) ^ fieldHash, and int overflow simply
            // wraps. For example, 1000003 * 1000003 = 1000006000009 wraps to -721379959. A null
            // field XORs in 0, which leaves the product unchanged.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (profileUuid == null) ? 0 : profileUuid.hashCode();
                h *= 1000003;
                h ^= (profileType == null) ? 0 : profileType.hashCode();
                h *= 1000003;
                h ^= (deviceUuids == null) ? 0 : deviceUuids.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * Stateless mapper. GetGroupMapper keeps one instance in childFieldMapper and reuses it
         * for every element of the children list.
         */
        public static final class ChildMapper implements ResponseFieldMapper<Child> {
            @Override
            public Child map(ResponseReader responseReader) {
                // Reads happen in FIELDS index order, matching the marshaller's writes. If
                // __typename comes back null, the constructor below throws.
                final String __typename = responseReader.readString(FIELDS[0]);
                final String profileUuid = responseReader.readString(FIELDS[1]);
                final String profileType = responseReader.readString(FIELDS[2]);
                // The ListReader runs once per list element and returns that element as a String.
                // The reader hands back the resulting list, or null when the response field is
                // null.
                final List<String> deviceUuids = responseReader.readList(FIELDS[3], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                // A null __typename reaching this constructor throws NullPointerException with the
                // message "__typename == null", and that exception propagates out of map instead
                // of yielding a partial Child.
                Child child = new Child(__typename, profileUuid, profileType, deviceUuids);
                return child;
            }
        }
    }

    /**
     * Settings block read from operatorConfig.finderConfig: an enabled flag, a list of platform
     * strings, and a flag for expired customers. Every field except __typename may be null.
     */
    public static final class FinderConfig {
        /**
         * Mixes BOOLEAN and LIST descriptors. supportedPlatforms at index 2 sits between two
         * booleans, so marshal and map must both walk indexes 0, 1, 2, 3 in this order.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.LIST, "supportedPlatforms", "supportedPlatforms", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "enabledForExpiredCustomers", "enabledForExpiredCustomers", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Boolean rather than boolean, so a missing value stays null and can be told apart from
         * false.
         */
        final Boolean enabled;

        final List<String> supportedPlatforms;

        final Boolean enabledForExpiredCustomers;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Stores references as given and checks only __typename. The list is not copied.
         */
        public FinderConfig(final String __typename, final Boolean enabled, final List<String> supportedPlatforms, final Boolean enabledForExpiredCustomers) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.enabled = (enabled);
            this.supportedPlatforms = (supportedPlatforms);
            this.enabledForExpiredCustomers = (enabledForExpiredCustomers);
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeBoolean(FIELDS[1], enabled);
                    // The list of platform strings is written element by element, each cast to
                    // String. enabledForExpiredCustomers follows afterwards so that the write
                    // order matches FIELDS.
                    writer.writeList(FIELDS[2], supportedPlatforms, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeString((String) item);
                            }
                        }
                    });
                    // Written last because it is FIELDS[3]. Moving it before the list would break
                    // the index match with FinderConfigMapper.
                    writer.writeBoolean(FIELDS[3], enabledForExpiredCustomers);
                }
            };
        }

        @Override
        public final String toString() {
            // Concatenation calls toString on each Boolean and on the list, so a null flag prints
            // as the word null.
            if (memoizedToString == null) {
                memoizedToString = "FinderConfig{"
                        + "__typename=" + __typename
                        + ", enabled=" + enabled
                        + ", supportedPlatforms=" + supportedPlatforms
                        + ", enabledForExpiredCustomers=" + enabledForExpiredCustomers
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.FinderConfig) {
                GetUserProfileUuidsQuery.FinderConfig that = (GetUserProfileUuidsQuery.FinderConfig) o;
                // Boolean.equals and List.equals handle the non-null sides. A list with the same
                // strings in another order is not equal.
                return this.__typename.equals(that.__typename)
                        && (this.enabled == null ? that.enabled == null : this.enabled.equals(that.enabled))
                        && (this.supportedPlatforms == null ? that.supportedPlatforms == null : this.supportedPlatforms.equals(that.supportedPlatforms))
                        && (this.enabledForExpiredCustomers == null ? that.enabledForExpiredCustomers == null : this.enabledForExpiredCustomers.equals(that.enabledForExpiredCustomers));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Four rounds of multiply-then-XOR. A Boolean contributes 1231 for TRUE, 1237 for
            // FALSE, and 0 when null, so the three states of enabled give three different hashes.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // enabled == null is tested first because calling hashCode on a null Boolean would
                // throw.
                h ^= (enabled == null) ? 0 : enabled.hashCode();
                h *= 1000003;
                h ^= (supportedPlatforms == null) ? 0 : supportedPlatforms.hashCode();
                h *= 1000003;
                h ^= (enabledForExpiredCustomers == null) ? 0 : enabledForExpiredCustomers.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * OperatorConfigMapper keeps one instance in finderConfigFieldMapper and reuses it for
         * every read.
         */
        public static final class FinderConfigMapper implements ResponseFieldMapper<FinderConfig> {
            @Override
            public FinderConfig map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final Boolean enabled = responseReader.readBoolean(FIELDS[1]);
                // The ListReader callback reads each element as a String.
                // enabledForExpiredCustomers is read only after the list, keeping index order 0 to
                // 3.
                final List<String> supportedPlatforms = responseReader.readList(FIELDS[2], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                final Boolean enabledForExpiredCustomers = responseReader.readBoolean(FIELDS[3]);
                FinderConfig finderConfig = new FinderConfig(__typename, enabled, supportedPlatforms, enabledForExpiredCustomers);
                return finderConfig;
            }
        }
    }

    /**
     * Holds two URL strings and a support flag, read from operatorConfig.subuserConfig. It has no
     * nested objects or lists, so its marshaller and mapper only read and write plain values.
     */
    public static final class SubuserConfig {
        /**
         * Four descriptors: index 0 is the required __typename, indexes 1 and 2 are nullable
         * strings, and index 3 is a nullable boolean.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "ssoAddPersonUrl", "ssoAddPersonUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "ssoRemovePersonUrl", "ssoRemovePersonUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "subuserSupported", "subuserSupported", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String ssoAddPersonUrl;

        final String ssoRemovePersonUrl;

        final Boolean subuserSupported;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only __typename is checked. Both URLs and the flag are stored as given, nulls included.
         */
        public SubuserConfig(final String __typename, final String ssoAddPersonUrl, final String ssoRemovePersonUrl, final Boolean subuserSupported) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.ssoAddPersonUrl = (ssoAddPersonUrl);
            this.ssoRemovePersonUrl = (ssoRemovePersonUrl);
            this.subuserSupported = (subuserSupported);
        }

        /**
         * Writes each field in FIELDS order with the writer method for its descriptor type:
         * strings through writeString, the flag through writeBoolean.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], ssoAddPersonUrl);
                    writer.writeString(FIELDS[2], ssoRemovePersonUrl);
                    writer.writeBoolean(FIELDS[3], subuserSupported);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "SubuserConfig{"
                        + "__typename=" + __typename
                        + ", ssoAddPersonUrl=" + ssoAddPersonUrl
                        + ", ssoRemovePersonUrl=" + ssoRemovePersonUrl
                        + ", subuserSupported=" + subuserSupported
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.SubuserConfig) {
                GetUserProfileUuidsQuery.SubuserConfig that = (GetUserProfileUuidsQuery.SubuserConfig) o;
                // Compares __typename directly, then the remaining three fields, with two nulls
                // counting as equal.
                return this.__typename.equals(that.__typename)
                        && (this.ssoAddPersonUrl == null ? that.ssoAddPersonUrl == null : this.ssoAddPersonUrl.equals(that.ssoAddPersonUrl))
                        && (this.ssoRemovePersonUrl == null ? that.ssoRemovePersonUrl == null : this.ssoRemovePersonUrl.equals(that.ssoRemovePersonUrl))
                        && (this.subuserSupported == null ? that.subuserSupported == null : this.subuserSupported.equals(that.subuserSupported));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // With both URLs and the flag null, the result is (((1000003 ^ t) * 1000003) *
            // 1000003) * 1000003, where t is the __typename hash and each multiplication wraps on
            // overflow.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (ssoAddPersonUrl == null) ? 0 : ssoAddPersonUrl.hashCode();
                h *= 1000003;
                h ^= (ssoRemovePersonUrl == null) ? 0 : ssoRemovePersonUrl.hashCode();
                h *= 1000003;
                h ^= (subuserSupported == null) ? 0 : subuserSupported.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * Not kept in a field. OperatorConfigMapper creates a new SubuserConfigMapper inside its
         * callback on each read, which gives the same result because the mapper holds no state.
         */
        public static final class SubuserConfigMapper implements ResponseFieldMapper<SubuserConfig> {
            @Override
            public SubuserConfig map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final String ssoAddPersonUrl = responseReader.readString(FIELDS[1]);
                final String ssoRemovePersonUrl = responseReader.readString(FIELDS[2]);
                final Boolean subuserSupported = responseReader.readBoolean(FIELDS[3]);
                SubuserConfig subuserConfig = new SubuserConfig(__typename, ssoAddPersonUrl, ssoRemovePersonUrl, subuserSupported);
                return subuserConfig;
            }
        }
    }

    /**
     * Per-device security block, read from devices[].security. It is a separate class from
     * Security because the device field selects status, licenseUuid, licenseShared and
     * licenseOwnerUuid, while subscription.security selects a different set.
     */
    public static final class Security1 {
        /**
         * Five entries. licenseShared at index 3 is the only BOOLEAN, so it is the only field
         * written with writeBoolean and read with readBoolean.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "licenseUuid", "licenseUuid", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "licenseShared", "licenseShared", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "licenseOwnerUuid", "licenseOwnerUuid", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String status;

        final String licenseUuid;

        /**
         * Boolean, so a device with no sharing information keeps null instead of being coerced to
         * false.
         */
        final Boolean licenseShared;

        final String licenseOwnerUuid;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Rejects only a null __typename; the four nullable fields may each be null.
         */
        public Security1(final String __typename, final String status, final String licenseUuid, final Boolean licenseShared, final String licenseOwnerUuid) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.status = (status);
            this.licenseUuid = (licenseUuid);
            this.licenseShared = (licenseShared);
            this.licenseOwnerUuid = (licenseOwnerUuid);
        }

        /**
         * Writes the fields in FIELDS order 0 to 4. The one boolean at index 3 is written between
         * two strings.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], status);
                    writer.writeString(FIELDS[2], licenseUuid);
                    writer.writeBoolean(FIELDS[3], licenseShared);
                    writer.writeString(FIELDS[4], licenseOwnerUuid);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "Security1{"
                        + "__typename=" + __typename
                        + ", status=" + status
                        + ", licenseUuid=" + licenseUuid
                        + ", licenseShared=" + licenseShared
                        + ", licenseOwnerUuid=" + licenseOwnerUuid
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.Security1) {
                GetUserProfileUuidsQuery.Security1 that = (GetUserProfileUuidsQuery.Security1) o;
                // All five fields take part, so two devices with the same license but different
                // status values are not equal.
                return this.__typename.equals(that.__typename)
                        && (this.status == null ? that.status == null : this.status.equals(that.status))
                        && (this.licenseUuid == null ? that.licenseUuid == null : this.licenseUuid.equals(that.licenseUuid))
                        && (this.licenseShared == null ? that.licenseShared == null : this.licenseShared.equals(that.licenseShared))
                        && (this.licenseOwnerUuid == null ? that.licenseOwnerUuid == null : this.licenseOwnerUuid.equals(that.licenseOwnerUuid));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Computed bottom-up. A GetGroup hash needs the devices list hash, List.hashCode needs
            // each Device hash, and each Device hash needs this one, which is cached after its
            // first computation.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (status == null) ? 0 : status.hashCode();
                h *= 1000003;
                h ^= (licenseUuid == null) ? 0 : licenseUuid.hashCode();
                h *= 1000003;
                h ^= (licenseShared == null) ? 0 : licenseShared.hashCode();
                h *= 1000003;
                h ^= (licenseOwnerUuid == null) ? 0 : licenseOwnerUuid.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * DeviceMapper creates a new Security1Mapper for each device it reads.
         */
        public static final class Security1Mapper implements ResponseFieldMapper<Security1> {
            @Override
            public Security1 map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final String status = responseReader.readString(FIELDS[1]);
                final String licenseUuid = responseReader.readString(FIELDS[2]);
                final Boolean licenseShared = responseReader.readBoolean(FIELDS[3]);
                final String licenseOwnerUuid = responseReader.readString(FIELDS[4]);
                // The constructor receives the values in the same order as FIELDS. Mixing up the
                // three license arguments would pass type checking but swap their meaning, since
                // all are Strings or Booleans.
                Security1 security1 = new Security1(__typename, status, licenseUuid, licenseShared, licenseOwnerUuid);
                return security1;
            }
        }
    }

    /**
     * Subscription-level security details: two flags, three counts, an expiry value, two status
     * strings and two nested objects, actionUrls and upsell.
     */
    public static final class Security {
        /**
         * Typed as the library's ResponseField array rather than the local subclass, because
         * element 6 is a ResponseField.CustomTypeField, which extends the library class and not
         * the local one. That entry also passes an explicit empty map, since it does not go
         * through the local constructor.
         */
        static final com.apollographql.apollo.api.ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "trial", "trial", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "vpnFeature", "vpnFeature", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.INT, "licenseSize", "licenseSize", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.INT, "remainingLicenseSize", "remainingLicenseSize", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.INT, "daysLeft", "daysLeft", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField.CustomTypeField("expiryDate", "expiryDate", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList(), CustomType.DATETIME),
                new ResponseField(ResponseField.Type.STRING, "status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "defaultAction", "defaultAction", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "actionUrls", "actionUrls", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "upsell", "upsell", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Boolean trial;

        final Boolean vpnFeature;

        /**
         * licenseSize, remainingLicenseSize and daysLeft are Integer, so a missing count stays
         * null instead of reading as 0.
         */
        final Integer licenseSize;

        final Integer remainingLicenseSize;

        final Integer daysLeft;

        /**
         * Stored as a String. The mapper casts whatever readCustomType returns for the DATETIME
         * field to String, and the marshaller hands this String back to writeCustom.
         */
        final String expiryDate;

        final String status;

        final String defaultAction;

        final ActionUrls actionUrls;

        final Upsell upsell;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Eleven arguments in FIELDS order. Only __typename is checked, and the nested actionUrls
         * and upsell objects may each be null.
         */
        public Security(final String __typename, final Boolean trial, final Boolean vpnFeature, final Integer licenseSize, final Integer remainingLicenseSize, final Integer daysLeft, final String expiryDate, final String status, final String defaultAction, final ActionUrls actionUrls, final Upsell upsell) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.trial = (trial);
            this.vpnFeature = (vpnFeature);
            this.licenseSize = (licenseSize);
            this.remainingLicenseSize = (remainingLicenseSize);
            this.daysLeft = (daysLeft);
            this.expiryDate = (expiryDate);
            this.status = (status);
            this.defaultAction = (defaultAction);
            this.actionUrls = (actionUrls);
            this.upsell = (upsell);
        }

        /**
         * Scalars are written first (indexes 0 to 8), then the two nested objects (9 and 10), the
         * same order in which SecurityMapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeBoolean(FIELDS[1], trial);
                    writer.writeBoolean(FIELDS[2], vpnFeature);
                    writer.writeInt(FIELDS[3], licenseSize);
                    writer.writeInt(FIELDS[4], remainingLicenseSize);
                    writer.writeInt(FIELDS[5], daysLeft);
                    // FIELDS[6] is cast back to CustomTypeField because the array's static type is
                    // the base class, and writeCustom takes the custom-type descriptor.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[6], expiryDate);
                    writer.writeString(FIELDS[7], status);
                    writer.writeString(FIELDS[8], defaultAction);
                    // Each nested object is written through its own marshaller. A null actionUrls
                    // or upsell is written as null without being dereferenced.
                    writer.writeObject(FIELDS[9], actionUrls != null ? actionUrls.marshaller() : null);
                    writer.writeObject(FIELDS[10], upsell != null ? upsell.marshaller() : null);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "Security{"
                        + "__typename=" + __typename
                        + ", trial=" + trial
                        + ", vpnFeature=" + vpnFeature
                        + ", licenseSize=" + licenseSize
                        + ", remainingLicenseSize=" + remainingLicenseSize
                        + ", daysLeft=" + daysLeft
                        + ", expiryDate=" + expiryDate
                        + ", status=" + status
                        + ", defaultAction=" + defaultAction
                        + ", actionUrls=" + actionUrls
                        + ", upsell=" + upsell
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.Security) {
                GetUserProfileUuidsQuery.Security that = (GetUserProfileUuidsQuery.Security) o;
                // Eleven comparisons joined by && stop at the first mismatch. actionUrls and
                // upsell compare through their own equals, which in turn compare their fields.
                return this.__typename.equals(that.__typename)
                        && (this.trial == null ? that.trial == null : this.trial.equals(that.trial))
                        && (this.vpnFeature == null ? that.vpnFeature == null : this.vpnFeature.equals(that.vpnFeature))
                        && (this.licenseSize == null ? that.licenseSize == null : this.licenseSize.equals(that.licenseSize))
                        && (this.remainingLicenseSize == null ? that.remainingLicenseSize == null : this.remainingLicenseSize.equals(that.remainingLicenseSize))
                        && (this.daysLeft == null ? that.daysLeft == null : this.daysLeft.equals(that.daysLeft))
                        && (this.expiryDate == null ? that.expiryDate == null : this.expiryDate.equals(that.expiryDate))
                        && (this.status == null ? that.status == null : this.status.equals(that.status))
                        && (this.defaultAction == null ? that.defaultAction == null : this.defaultAction.equals(that.defaultAction))
                        && (this.actionUrls == null ? that.actionUrls == null : this.actionUrls.equals(that.actionUrls))
                        && (this.upsell == null ? that.upsell == null : this.upsell.equals(that.upsell));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Eleven rounds. For example, licenseSize = 5 contributes Integer.hashCode 5, so that
            // step sets h to (previous h * 1000003) ^ 5, while a null count contributes 0.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (trial == null) ? 0 : trial.hashCode();
                h *= 1000003;
                h ^= (vpnFeature == null) ? 0 : vpnFeature.hashCode();
                h *= 1000003;
                // licenseSize 0 and a null licenseSize both add 0 at this step, so they can
                // collide in the hash, even though equals still tells them apart.
                h ^= (licenseSize == null) ? 0 : licenseSize.hashCode();
                h *= 1000003;
                h ^= (remainingLicenseSize == null) ? 0 : remainingLicenseSize.hashCode();
                h *= 1000003;
                h ^= (daysLeft == null) ? 0 : daysLeft.hashCode();
                h *= 1000003;
                h ^= (expiryDate == null) ? 0 : expiryDate.hashCode();
                h *= 1000003;
                h ^= (status == null) ? 0 : status.hashCode();
                h *= 1000003;
                h ^= (defaultAction == null) ? 0 : defaultAction.hashCode();
                h *= 1000003;
                h ^= (actionUrls == null) ? 0 : actionUrls.hashCode();
                h *= 1000003;
                h ^= (upsell == null) ? 0 : upsell.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * SubscriptionMapper keeps this mapper in securityFieldMapper. The ActionUrls and Upsell
         * mappers used below are instead created on each read.
         */
        public static final class SecurityMapper implements ResponseFieldMapper<Security> {
            @Override
            public Security map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final Boolean trial = responseReader.readBoolean(FIELDS[1]);
                final Boolean vpnFeature = responseReader.readBoolean(FIELDS[2]);
                final Integer licenseSize = responseReader.readInt(FIELDS[3]);
                final Integer remainingLicenseSize = responseReader.readInt(FIELDS[4]);
                final Integer daysLeft = responseReader.readInt(FIELDS[5]);
                // The cast passes null through and throws ClassCastException if the value produced
                // for CustomType.DATETIME is not a String.
                final String expiryDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
                final String status = responseReader.readString(FIELDS[7]);
                final String defaultAction = responseReader.readString(FIELDS[8]);
                // actionUrls and upsell are read in index order, 9 then 10, after all the scalars,
                // the same order the marshal method uses.
                final ActionUrls actionUrls = responseReader.readObject(FIELDS[9], new ResponseReader.ObjectReader<ActionUrls>() {
                    @Override
                    public ActionUrls read(ResponseReader responseReader) {
                        return new ActionUrls.ActionUrlsMapper().map(responseReader);
                    }
                });
                final Upsell upsell = responseReader.readObject(FIELDS[10], new ResponseReader.ObjectReader<Upsell>() {
                    @Override
                    public Upsell read(ResponseReader responseReader) {
                        return new Upsell.UpsellMapper().map(responseReader);
                    }
                });
                // All eleven values reach the constructor in FIELDS order. Several Integer and
                // Boolean arguments are adjacent, so swapping them would still compile.
                Security security = new Security(__typename, trial, vpnFeature, licenseSize, remainingLicenseSize, daysLeft, expiryDate, status, defaultAction, actionUrls, upsell);
                return security;
            }
        }
    }

    /**
     * One entry of familyRulesConfig.platforms: a platform string and its own enabled flag.
     */
    public static final class Platform {
        /**
         * Three entries. enabled here belongs to a single platform, separate from
         * FamilyRulesConfig.enabled, which has its own descriptor.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "platform", "platform", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String platform;

        final Boolean enabled;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Checks only __typename; platform and enabled may each be null.
         */
        public Platform(final String __typename, final String platform, final Boolean enabled) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.platform = (platform);
            this.enabled = (enabled);
        }

        /**
         * Writes __typename, platform and enabled in FIELDS order. The FamilyRulesConfig list
         * writer calls this marshaller once per element.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], platform);
                    writer.writeBoolean(FIELDS[2], enabled);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "Platform{"
                        + "__typename=" + __typename
                        + ", platform=" + platform
                        + ", enabled=" + enabled
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.Platform) {
                GetUserProfileUuidsQuery.Platform that = (GetUserProfileUuidsQuery.Platform) o;
                // Compares all three fields. Two platforms with the same name but different
                // enabled flags are not equal.
                return this.__typename.equals(that.__typename)
                        && (this.platform == null ? that.platform == null : this.platform.equals(that.platform))
                        && (this.enabled == null ? that.enabled == null : this.enabled.equals(that.enabled));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Three fields give h = ((1000003 ^ t) * 1000003 ^ p) * 1000003 ^ e, where t, p and e
            // are the field hashes. With enabled null, e is 0 and the last product stays as it is.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (platform == null) ? 0 : platform.hashCode();
                h *= 1000003;
                h ^= (enabled == null) ? 0 : enabled.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * FamilyRulesConfigMapper creates a new PlatformMapper for every list element.
         */
        public static final class PlatformMapper implements ResponseFieldMapper<Platform> {
            @Override
            public Platform map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final String platform = responseReader.readString(FIELDS[1]);
                final Boolean enabled = responseReader.readBoolean(FIELDS[2]);
                // The local is named platform_ because platform already holds the String read from
                // FIELDS[1].
                Platform platform_ = new Platform(__typename, platform, enabled);
                return platform_;
            }
        }
    }

    /**
     * Operator-level settings: three nested config objects, followed by a phone prefix string and
     * three flags.
     */
    public static final class OperatorConfig {
        /**
         * Objects occupy indexes 1 to 3 and scalars 4 to 7. marshal and OperatorConfigMapper.map
         * both walk this order.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "familyRulesConfig", "familyRulesConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "subuserConfig", "subuserConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "finderConfig", "finderConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "phonePrefix", "phonePrefix", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "smsInvite", "smsInvite", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "emailInvite", "emailInvite", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "usingFsIdp", "usingFsIdp", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Each of the three nested configs may be null, independently of the others.
         */
        final FamilyRulesConfig familyRulesConfig;

        final SubuserConfig subuserConfig;

        final FinderConfig finderConfig;

        final String phonePrefix;

        final Boolean smsInvite;

        final Boolean emailInvite;

        final Boolean usingFsIdp;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only __typename is checked. The nested configs are stored by reference and are
         * themselves immutable.
         */
        public OperatorConfig(final String __typename, final FamilyRulesConfig familyRulesConfig, final SubuserConfig subuserConfig, final FinderConfig finderConfig, final String phonePrefix, final Boolean smsInvite, final Boolean emailInvite, final Boolean usingFsIdp) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.familyRulesConfig = (familyRulesConfig);
            this.subuserConfig = (subuserConfig);
            this.finderConfig = (finderConfig);
            this.phonePrefix = (phonePrefix);
            this.smsInvite = (smsInvite);
            this.emailInvite = (emailInvite);
            this.usingFsIdp = (usingFsIdp);
        }

        /**
         * Nested configs are written through their own marshallers, with null guards. The four
         * scalars follow with writeString and writeBoolean, in index order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    // The null check matters because marshaller() is an instance method: calling
                    // it on a null familyRulesConfig would throw.
                    writer.writeObject(FIELDS[1], familyRulesConfig != null ? familyRulesConfig.marshaller() : null);
                    writer.writeObject(FIELDS[2], subuserConfig != null ? subuserConfig.marshaller() : null);
                    writer.writeObject(FIELDS[3], finderConfig != null ? finderConfig.marshaller() : null);
                    writer.writeString(FIELDS[4], phonePrefix);
                    writer.writeBoolean(FIELDS[5], smsInvite);
                    writer.writeBoolean(FIELDS[6], emailInvite);
                    writer.writeBoolean(FIELDS[7], usingFsIdp);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "OperatorConfig{"
                        + "__typename=" + __typename
                        + ", familyRulesConfig=" + familyRulesConfig
                        + ", subuserConfig=" + subuserConfig
                        + ", finderConfig=" + finderConfig
                        + ", phonePrefix=" + phonePrefix
                        + ", smsInvite=" + smsInvite
                        + ", emailInvite=" + emailInvite
                        + ", usingFsIdp=" + usingFsIdp
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.OperatorConfig) {
                GetUserProfileUuidsQuery.OperatorConfig that = (GetUserProfileUuidsQuery.OperatorConfig) o;
                // Nested configs are compared through their own equals, so equality here means the
                // whole nested tree matches.
                return this.__typename.equals(that.__typename)
                        && (this.familyRulesConfig == null ? that.familyRulesConfig == null : this.familyRulesConfig.equals(that.familyRulesConfig))
                        && (this.subuserConfig == null ? that.subuserConfig == null : this.subuserConfig.equals(that.subuserConfig))
                        && (this.finderConfig == null ? that.finderConfig == null : this.finderConfig.equals(that.finderConfig))
                        && (this.phonePrefix == null ? that.phonePrefix == null : this.phonePrefix.equals(that.phonePrefix))
                        && (this.smsInvite == null ? that.smsInvite == null : this.smsInvite.equals(that.smsInvite))
                        && (this.emailInvite == null ? that.emailInvite == null : this.emailInvite.equals(that.emailInvite))
                        && (this.usingFsIdp == null ? that.usingFsIdp == null : this.usingFsIdp.equals(that.usingFsIdp));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Eight rounds. The hashes of the three nested configs are computed and cached the
            // first time this runs.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (familyRulesConfig == null) ? 0 : familyRulesConfig.hashCode();
                h *= 1000003;
                h ^= (subuserConfig == null) ? 0 : subuserConfig.hashCode();
                h *= 1000003;
                h ^= (finderConfig == null) ? 0 : finderConfig.hashCode();
                h *= 1000003;
                h ^= (phonePrefix == null) ? 0 : phonePrefix.hashCode();
                h *= 1000003;
                h ^= (smsInvite == null) ? 0 : smsInvite.hashCode();
                h *= 1000003;
                h ^= (emailInvite == null) ? 0 : emailInvite.hashCode();
                h *= 1000003;
                h ^= (usingFsIdp == null) ? 0 : usingFsIdp.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * Keeps mappers for familyRulesConfig and finderConfig in fields and reuses them, but
         * builds a new SubuserConfigMapper on each read. All three are stateless, so the result is
         * the same either way.
         */
        public static final class OperatorConfigMapper implements ResponseFieldMapper<OperatorConfig> {
            final FamilyRulesConfig.FamilyRulesConfigMapper familyRulesConfigFieldMapper = new FamilyRulesConfig.FamilyRulesConfigMapper();

            final FinderConfig.FinderConfigMapper finderConfigFieldMapper = new FinderConfig.FinderConfigMapper();

            @Override
            public OperatorConfig map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                // Each nested object is read through an ObjectReader callback, which receives a
                // reader for that sub-object and passes it to the matching mapper.
                final FamilyRulesConfig familyRulesConfig = responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader<FamilyRulesConfig>() {
                    @Override
                    public FamilyRulesConfig read(ResponseReader responseReader) {
                        return familyRulesConfigFieldMapper.map(responseReader);
                    }
                });
                // The SubuserConfigMapper is built inside the callback, so one is created per
                // subuserConfig object read.
                final SubuserConfig subuserConfig = responseReader.readObject(FIELDS[2], new ResponseReader.ObjectReader<SubuserConfig>() {
                    @Override
                    public SubuserConfig read(ResponseReader responseReader) {
                        return new SubuserConfig.SubuserConfigMapper().map(responseReader);
                    }
                });
                final FinderConfig finderConfig = responseReader.readObject(FIELDS[3], new ResponseReader.ObjectReader<FinderConfig>() {
                    @Override
                    public FinderConfig read(ResponseReader responseReader) {
                        return finderConfigFieldMapper.map(responseReader);
                    }
                });
                final String phonePrefix = responseReader.readString(FIELDS[4]);
                final Boolean smsInvite = responseReader.readBoolean(FIELDS[5]);
                final Boolean emailInvite = responseReader.readBoolean(FIELDS[6]);
                final Boolean usingFsIdp = responseReader.readBoolean(FIELDS[7]);
                OperatorConfig operatorConfig = new OperatorConfig(__typename, familyRulesConfig, subuserConfig, finderConfig, phonePrefix, smsInvite, emailInvite, usingFsIdp);
                return operatorConfig;
            }
        }
    }

    /**
     * The group returned by getGroup: the owner id, the caller's own ids (myUuids), the
     * subscription, the members, children and devices lists, and the operator configuration.
     */
    public static final class GetGroup {
        /**
         * The three LIST entries at indexes 4 to 6 hold objects, not scalars. Their list callbacks
         * therefore read and write nested objects through the Member, Child and Device mappers and
         * marshallers.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "ownerUuid", "ownerUuid", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "myUuids", "myUuids", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "subscription", "subscription", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.LIST, "members", "members", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.LIST, "children", "children", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.LIST, "devices", "devices", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "operatorConfig", "operatorConfig", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String ownerUuid;

        final MyUuids myUuids;

        final Subscription subscription;

        /**
         * The lists are stored as given. Because toString and hashCode are cached, changing a list
         * after construction would leave both out of date.
         */
        final List<Member> members;

        final List<Child> children;

        final List<Device> devices;

        final OperatorConfig operatorConfig;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only __typename is checked. Any of the three lists may be null, which is distinct from
         * an empty list in equals and hashCode.
         */
        public GetGroup(final String __typename, final String ownerUuid, final MyUuids myUuids, final Subscription subscription, final List<Member> members, final List<Child> children, final List<Device> devices, final OperatorConfig operatorConfig) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.ownerUuid = (ownerUuid);
            this.myUuids = (myUuids);
            this.subscription = (subscription);
            this.members = (members);
            this.children = (children);
            this.devices = (devices);
            this.operatorConfig = (operatorConfig);
        }

        /**
         * Writes fields in FIELDS order: two strings, two nested objects, three lists, then
         * operatorConfig.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], ownerUuid);
                    writer.writeObject(FIELDS[2], myUuids != null ? myUuids.marshaller() : null);
                    writer.writeObject(FIELDS[3], subscription != null ? subscription.marshaller() : null);
                    // Each list writer casts every item to the element class and writes that
                    // element's own marshaller as a nested object, so a list of three members
                    // yields three nested object writes.
                    writer.writeList(FIELDS[4], members, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Member) item).marshaller());
                            }
                        }
                    });
                    writer.writeList(FIELDS[5], children, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Child) item).marshaller());
                            }
                        }
                    });
                    writer.writeList(FIELDS[6], devices, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Device) item).marshaller());
                            }
                        }
                    });
                    writer.writeObject(FIELDS[7], operatorConfig != null ? operatorConfig.marshaller() : null);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                // The cached text includes the full text of every nested object and list. Each
                // nested toString is itself cached, so a second call on a new GetGroup sharing
                // those children reuses their strings.
                memoizedToString = "GetGroup{"
                        + "__typename=" + __typename
                        + ", ownerUuid=" + ownerUuid
                        + ", myUuids=" + myUuids
                        + ", subscription=" + subscription
                        + ", members=" + members
                        + ", children=" + children
                        + ", devices=" + devices
                        + ", operatorConfig=" + operatorConfig
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.GetGroup) {
                GetUserProfileUuidsQuery.GetGroup that = (GetUserProfileUuidsQuery.GetGroup) o;
                // List.equals compares element by element in order, calling Member, Child or
                // Device equals in turn. Two groups with the same members in a different order are
                // not equal.
                return this.__typename.equals(that.__typename)
                        && (this.ownerUuid == null ? that.ownerUuid == null : this.ownerUuid.equals(that.ownerUuid))
                        && (this.myUuids == null ? that.myUuids == null : this.myUuids.equals(that.myUuids))
                        && (this.subscription == null ? that.subscription == null : this.subscription.equals(that.subscription))
                        && (this.members == null ? that.members == null : this.members.equals(that.members))
                        && (this.children == null ? that.children == null : this.children.equals(that.children))
                        && (this.devices == null ? that.devices == null : this.devices.equals(that.devices))
                        && (this.operatorConfig == null ? that.operatorConfig == null : this.operatorConfig.equals(that.operatorConfig));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Eight rounds of multiply-then-XOR. The first call walks every nested object and
            // list, and later calls return the cached value.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (ownerUuid == null) ? 0 : ownerUuid.hashCode();
                h *= 1000003;
                h ^= (myUuids == null) ? 0 : myUuids.hashCode();
                h *= 1000003;
                h ^= (subscription == null) ? 0 : subscription.hashCode();
                h *= 1000003;
                // By the List contract, an empty list hashes to 1 and each element updates the
                // running value as 31 * value + elementHash. A null list contributes 0, so null
                // and empty lists give different hashes.
                h ^= (members == null) ? 0 : members.hashCode();
                h *= 1000003;
                h ^= (children == null) ? 0 : children.hashCode();
                h *= 1000003;
                h ^= (devices == null) ? 0 : devices.hashCode();
                h *= 1000003;
                h ^= (operatorConfig == null) ? 0 : operatorConfig.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * Builds five child mappers once at construction and reuses them for every read. The
         * MyUuids mapper is instead created inside the callback on each read.
         */
        public static final class GetGroupMapper implements ResponseFieldMapper<GetGroup> {
            final Subscription.SubscriptionMapper subscriptionFieldMapper = new Subscription.SubscriptionMapper();

            final Member.MemberMapper memberFieldMapper = new Member.MemberMapper();

            final Child.ChildMapper childFieldMapper = new Child.ChildMapper();

            final Device.DeviceMapper deviceFieldMapper = new Device.DeviceMapper();

            final OperatorConfig.OperatorConfigMapper operatorConfigFieldMapper = new OperatorConfig.OperatorConfigMapper();

            @Override
            public GetGroup map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final String ownerUuid = responseReader.readString(FIELDS[1]);
                // myUuids is read through a new MyUuidsMapper, created inside the callback, and
                // may come back null because its descriptor is optional.
                final MyUuids myUuids = responseReader.readObject(FIELDS[2], new ResponseReader.ObjectReader<MyUuids>() {
                    @Override
                    public MyUuids read(ResponseReader responseReader) {
                        return new MyUuids.MyUuidsMapper().map(responseReader);
                    }
                });
                final Subscription subscription = responseReader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Subscription>() {
                    @Override
                    public Subscription read(ResponseReader responseReader) {
                        return subscriptionFieldMapper.map(responseReader);
                    }
                });
                // Two levels of callbacks: the ListReader runs once per element, and inside it
                // readObject hands that element's fields to the shared memberFieldMapper.
                final List<Member> members = responseReader.readList(FIELDS[4], new ResponseReader.ListReader<Member>() {
                    @Override
                    public Member read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Member>() {
                            @Override
                            public Member read(ResponseReader responseReader) {
                                return memberFieldMapper.map(responseReader);
                            }
                        });
                    }
                });
                final List<Child> children = responseReader.readList(FIELDS[5], new ResponseReader.ListReader<Child>() {
                    @Override
                    public Child read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Child>() {
                            @Override
                            public Child read(ResponseReader responseReader) {
                                return childFieldMapper.map(responseReader);
                            }
                        });
                    }
                });
                final List<Device> devices = responseReader.readList(FIELDS[6], new ResponseReader.ListReader<Device>() {
                    @Override
                    public Device read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Device>() {
                            @Override
                            public Device read(ResponseReader responseReader) {
                                return deviceFieldMapper.map(responseReader);
                            }
                        });
                    }
                });
                final OperatorConfig operatorConfig = responseReader.readObject(FIELDS[7], new ResponseReader.ObjectReader<OperatorConfig>() {
                    @Override
                    public OperatorConfig read(ResponseReader responseReader) {
                        return operatorConfigFieldMapper.map(responseReader);
                    }
                });
                // All eight values go to the constructor in FIELDS order. A null __typename makes
                // it throw, and that exception propagates out of DataMapper.map as well.
                GetGroup getGroup = new GetGroup(__typename, ownerUuid, myUuids, subscription, members, children, devices, operatorConfig);
                return getGroup;
            }
        }
    }

    /**
     * The smallest nested type: __typename plus one nullable vpn flag, read from
     * subscription.security.upsell.
     */
    public static final class Upsell {
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "vpn", "vpn", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Boolean vpn;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Checks __typename only; vpn may be null.
         */
        public Upsell(final String __typename, final Boolean vpn) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.vpn = (vpn);
        }

        /**
         * Two writes in FIELDS order, __typename then vpn.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeBoolean(FIELDS[1], vpn);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "Upsell{"
                        + "__typename=" + __typename
                        + ", vpn=" + vpn
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.Upsell) {
                GetUserProfileUuidsQuery.Upsell that = (GetUserProfileUuidsQuery.Upsell) o;
                // Equal when the __typename values match and both vpn values are null or equal.
                return this.__typename.equals(that.__typename)
                        && (this.vpn == null ? that.vpn == null : this.vpn.equals(that.vpn));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // h = ((1000003 ^ t) * 1000003) ^ v, where t is the __typename hash and v is 1231 for
            // TRUE, 1237 for FALSE and 0 for null.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (vpn == null) ? 0 : vpn.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * SecurityMapper creates a new UpsellMapper on every read.
         */
        public static final class UpsellMapper implements ResponseFieldMapper<Upsell> {
            @Override
            public Upsell map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final Boolean vpn = responseReader.readBoolean(FIELDS[1]);
                Upsell upsell = new Upsell(__typename, vpn);
                return upsell;
            }
        }
    }

    /**
     * Two URL strings read from subscription.security.actionUrls; either may be null.
     */
    public static final class ActionUrls {
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "purchaseUrl", "purchaseUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "helpUrl", "helpUrl", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String purchaseUrl;

        final String helpUrl;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Checks only __typename. Both URL strings are stored as given, without any validation of
         * their form.
         */
        public ActionUrls(final String __typename, final String purchaseUrl, final String helpUrl) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.purchaseUrl = (purchaseUrl);
            this.helpUrl = (helpUrl);
        }

        /**
         * Writes three strings in FIELDS order: __typename, purchaseUrl, helpUrl.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], purchaseUrl);
                    writer.writeString(FIELDS[2], helpUrl);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "ActionUrls{"
                        + "__typename=" + __typename
                        + ", purchaseUrl=" + purchaseUrl
                        + ", helpUrl=" + helpUrl
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.ActionUrls) {
                GetUserProfileUuidsQuery.ActionUrls that = (GetUserProfileUuidsQuery.ActionUrls) o;
                // Compares all three strings; two nulls in the same position count as equal.
                return this.__typename.equals(that.__typename)
                        && (this.purchaseUrl == null ? that.purchaseUrl == null : this.purchaseUrl.equals(that.purchaseUrl))
                        && (this.helpUrl == null ? that.helpUrl == null : this.helpUrl.equals(that.helpUrl));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Three rounds. A null purchaseUrl or helpUrl contributes 0 at its step.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (purchaseUrl == null) ? 0 : purchaseUrl.hashCode();
                h *= 1000003;
                h ^= (helpUrl == null) ? 0 : helpUrl.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * SecurityMapper creates a new ActionUrlsMapper for each actionUrls object it reads.
         */
        public static final class ActionUrlsMapper implements ResponseFieldMapper<ActionUrls> {
            @Override
            public ActionUrls map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final String purchaseUrl = responseReader.readString(FIELDS[1]);
                final String helpUrl = responseReader.readString(FIELDS[2]);
                ActionUrls actionUrls = new ActionUrls(__typename, purchaseUrl, helpUrl);
                return actionUrls;
            }
        }
    }

    /**
     * Password part of the subscription: one feature flag and a license count. Both this class and
     * Security declare an INT field named licenseSize, each read through its own FIELDS table.
     */
    public static final class Password {
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "idpFeature", "idpFeature", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.INT, "licenseSize", "licenseSize", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Boolean idpFeature;

        /**
         * Integer, so a missing count stays null rather than reading as 0.
         */
        final Integer licenseSize;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Password(final String __typename, final Boolean idpFeature, final Integer licenseSize) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.idpFeature = (idpFeature);
            this.licenseSize = (licenseSize);
        }

        /**
         * Writes __typename, then idpFeature with writeBoolean, then licenseSize with writeInt,
         * matching FIELDS indexes 0 to 2.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeBoolean(FIELDS[1], idpFeature);
                    writer.writeInt(FIELDS[2], licenseSize);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "Password{"
                        + "__typename=" + __typename
                        + ", idpFeature=" + idpFeature
                        + ", licenseSize=" + licenseSize
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.Password) {
                GetUserProfileUuidsQuery.Password that = (GetUserProfileUuidsQuery.Password) o;
                // Integer.equals compares values, so two Password objects with licenseSize 10 are
                // equal even when the Integer instances differ.
                return this.__typename.equals(that.__typename)
                        && (this.idpFeature == null ? that.idpFeature == null : this.idpFeature.equals(that.idpFeature))
                        && (this.licenseSize == null ? that.licenseSize == null : this.licenseSize.equals(that.licenseSize));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (idpFeature == null) ? 0 : idpFeature.hashCode();
                h *= 1000003;
                // Integer.hashCode is the value itself, so licenseSize 10 adds 10 at this step. A
                // count of 0 and a null count both add 0, though equals still tells them apart.
                h ^= (licenseSize == null) ? 0 : licenseSize.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * SubscriptionMapper creates a new PasswordMapper inside its callback on each read.
         */
        public static final class PasswordMapper implements ResponseFieldMapper<Password> {
            @Override
            public Password map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final Boolean idpFeature = responseReader.readBoolean(FIELDS[1]);
                final Integer licenseSize = responseReader.readInt(FIELDS[2]);
                Password password = new Password(__typename, idpFeature, licenseSize);
                return password;
            }
        }
    }

    /**
     * One entry of getGroup.members. It has the same fields as Child plus userUuid at index 2,
     * which shifts profileType and deviceUuids to indexes 3 and 4.
     */
    public static final class Member {
        /**
         * Because of the extra userUuid entry, Member indexes do not line up with Child indexes.
         * Code shared between the two would have to account for the shift.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "profileUuid", "profileUuid", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "userUuid", "userUuid", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "profileType", "profileType", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.LIST, "deviceUuids", "deviceUuids", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String profileUuid;

        final String userUuid;

        final String profileType;

        final List<String> deviceUuids;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Checks only __typename. The deviceUuids list is stored as passed, and its changes would
         * not show up in the cached toString or hashCode.
         */
        public Member(final String __typename, final String profileUuid, final String userUuid, final String profileType, final List<String> deviceUuids) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.profileUuid = (profileUuid);
            this.userUuid = (userUuid);
            this.profileType = (profileType);
            this.deviceUuids = (deviceUuids);
        }

        /**
         * Writes the four strings, then the deviceUuids list, in FIELDS order 0 to 4.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], profileUuid);
                    writer.writeString(FIELDS[2], userUuid);
                    writer.writeString(FIELDS[3], profileType);
                    // Each list item is cast to String and written as a scalar. GetGroup's members
                    // writer calls this marshaller once per member.
                    writer.writeList(FIELDS[4], deviceUuids, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeString((String) item);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "Member{"
                        + "__typename=" + __typename
                        + ", profileUuid=" + profileUuid
                        + ", userUuid=" + userUuid
                        + ", profileType=" + profileType
                        + ", deviceUuids=" + deviceUuids
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.Member) {
                GetUserProfileUuidsQuery.Member that = (GetUserProfileUuidsQuery.Member) o;
                // Five comparisons. deviceUuids uses List.equals, so order and duplicates within
                // the list both matter.
                return this.__typename.equals(that.__typename)
                        && (this.profileUuid == null ? that.profileUuid == null : this.profileUuid.equals(that.profileUuid))
                        && (this.userUuid == null ? that.userUuid == null : this.userUuid.equals(that.userUuid))
                        && (this.profileType == null ? that.profileType == null : this.profileType.equals(that.profileType))
                        && (this.deviceUuids == null ? that.deviceUuids == null : this.deviceUuids.equals(that.deviceUuids));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Five rounds. A deviceUuids list of two ids contributes 31 * (31 * 1 + h1) + h2, per
            // the List hashCode contract.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (profileUuid == null) ? 0 : profileUuid.hashCode();
                h *= 1000003;
                h ^= (userUuid == null) ? 0 : userUuid.hashCode();
                h *= 1000003;
                h ^= (profileType == null) ? 0 : profileType.hashCode();
                h *= 1000003;
                h ^= (deviceUuids == null) ? 0 : deviceUuids.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * GetGroupMapper keeps one instance in memberFieldMapper and reuses it for every element
         * of the members list.
         */
        public static final class MemberMapper implements ResponseFieldMapper<Member> {
            @Override
            public Member map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final String profileUuid = responseReader.readString(FIELDS[1]);
                final String userUuid = responseReader.readString(FIELDS[2]);
                final String profileType = responseReader.readString(FIELDS[3]);
                // Read last, at index 4, after the four strings. The ListReader returns one String
                // per element.
                final List<String> deviceUuids = responseReader.readList(FIELDS[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                Member member = new Member(__typename, profileUuid, userUuid, profileType, deviceUuids);
                return member;
            }
        }
    }

    /**
     * The caller's own type, user id and profile id, read from getGroup.myUuids. It holds four
     * strings, of which only __typename is required.
     */
    public static final class MyUuids {
        /**
         * Four STRING descriptors, so marshal uses writeString and map uses readString for every
         * index.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "userUuid", "userUuid", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "profileUuid", "profileUuid", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String type;

        final String userUuid;

        final String profileUuid;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Checks __typename only; type, userUuid and profileUuid may each be null.
         */
        public MyUuids(final String __typename, final String type, final String userUuid, final String profileUuid) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.type = (type);
            this.userUuid = (userUuid);
            this.profileUuid = (profileUuid);
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], type);
                    writer.writeString(FIELDS[2], userUuid);
                    writer.writeString(FIELDS[3], profileUuid);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "MyUuids{"
                        + "__typename=" + __typename
                        + ", type=" + type
                        + ", userUuid=" + userUuid
                        + ", profileUuid=" + profileUuid
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.MyUuids) {
                GetUserProfileUuidsQuery.MyUuids that = (GetUserProfileUuidsQuery.MyUuids) o;
                // Compares all four strings in FIELDS order, stopping at the first mismatch.
                return this.__typename.equals(that.__typename)
                        && (this.type == null ? that.type == null : this.type.equals(that.type))
                        && (this.userUuid == null ? that.userUuid == null : this.userUuid.equals(that.userUuid))
                        && (this.profileUuid == null ? that.profileUuid == null : this.profileUuid.equals(that.profileUuid));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Four rounds of multiply-then-XOR. Swapping the userUuid and profileUuid values
            // changes the hash, because each is multiplied a different number of times.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : type.hashCode();
                h *= 1000003;
                h ^= (userUuid == null) ? 0 : userUuid.hashCode();
                h *= 1000003;
                h ^= (profileUuid == null) ? 0 : profileUuid.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * GetGroupMapper creates a new MyUuidsMapper on each read instead of keeping one in a
         * field.
         */
        public static final class MyUuidsMapper implements ResponseFieldMapper<MyUuids> {
            @Override
            public MyUuids map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final String type = responseReader.readString(FIELDS[1]);
                final String userUuid = responseReader.readString(FIELDS[2]);
                final String profileUuid = responseReader.readString(FIELDS[3]);
                MyUuids myUuids = new MyUuids(__typename, type, userUuid, profileUuid);
                return myUuids;
            }
        }
    }

    /**
     * Family rules settings: an enabled flag, a list of Platform objects and a blockUsageForAdults
     * flag.
     */
    public static final class FamilyRulesConfig {
        /**
         * platforms at index 2 is a LIST of objects, so its callbacks go through Platform's mapper
         * and marshaller instead of reading and writing plain values.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "enabled", "enabled", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.LIST, "platforms", "platforms", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.BOOLEAN, "blockUsageForAdults", "blockUsageForAdults", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final Boolean enabled;

        /**
         * May be null or empty. The two are distinguished by equals and by hashCode, where a null
         * list adds 0 and an empty list adds 1.
         */
        final List<Platform> platforms;

        final Boolean blockUsageForAdults;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        public FamilyRulesConfig(final String __typename, final Boolean enabled, final List<Platform> platforms, final Boolean blockUsageForAdults) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.enabled = (enabled);
            this.platforms = (platforms);
            this.blockUsageForAdults = (blockUsageForAdults);
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeBoolean(FIELDS[1], enabled);
                    // Unlike the string lists elsewhere, platforms holds objects, so each element
                    // is cast to Platform and written through its own marshaller.
                    writer.writeList(FIELDS[2], platforms, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Platform) item).marshaller());
                            }
                        }
                    });
                    writer.writeBoolean(FIELDS[3], blockUsageForAdults);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "FamilyRulesConfig{"
                        + "__typename=" + __typename
                        + ", enabled=" + enabled
                        + ", platforms=" + platforms
                        + ", blockUsageForAdults=" + blockUsageForAdults
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.FamilyRulesConfig) {
                GetUserProfileUuidsQuery.FamilyRulesConfig that = (GetUserProfileUuidsQuery.FamilyRulesConfig) o;
                // platforms compares through List.equals, which calls Platform.equals on each pair
                // in order.
                return this.__typename.equals(that.__typename)
                        && (this.enabled == null ? that.enabled == null : this.enabled.equals(that.enabled))
                        && (this.platforms == null ? that.platforms == null : this.platforms.equals(that.platforms))
                        && (this.blockUsageForAdults == null ? that.blockUsageForAdults == null : this.blockUsageForAdults.equals(that.blockUsageForAdults));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Four rounds. The platforms step needs every Platform hash, and each of those is
            // cached after its first computation.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (enabled == null) ? 0 : enabled.hashCode();
                h *= 1000003;
                // A null platforms list contributes 0, an empty list contributes 1, and a
                // one-element list contributes 31 + that Platform's hash.
                h ^= (platforms == null) ? 0 : platforms.hashCode();
                h *= 1000003;
                h ^= (blockUsageForAdults == null) ? 0 : blockUsageForAdults.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * OperatorConfigMapper keeps one instance in familyRulesConfigFieldMapper and reuses it
         * for every read.
         */
        public static final class FamilyRulesConfigMapper implements ResponseFieldMapper<FamilyRulesConfig> {
            @Override
            public FamilyRulesConfig map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final Boolean enabled = responseReader.readBoolean(FIELDS[1]);
                // The outer ListReader runs once per element; the inner ObjectReader turns that
                // element into a Platform through a new PlatformMapper.
                final List<Platform> platforms = responseReader.readList(FIELDS[2], new ResponseReader.ListReader<Platform>() {
                    @Override
                    public Platform read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Platform>() {
                            @Override
                            public Platform read(ResponseReader responseReader) {
                                return new Platform.PlatformMapper().map(responseReader);
                            }
                        });
                    }
                });
                final Boolean blockUsageForAdults = responseReader.readBoolean(FIELDS[3]);
                FamilyRulesConfig familyRulesConfig = new FamilyRulesConfig(__typename, enabled, platforms, blockUsageForAdults);
                return familyRulesConfig;
            }
        }
    }

    /**
     * Groups the security and password parts of the subscription; either may be null.
     */
    public static final class Subscription {
        /**
         * Two OBJECT entries after __typename. Their order, security then password, is followed by
         * both marshal and SubscriptionMapper.map.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "security", "security", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "password", "password", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Typed Security, the subscription-level class. Device uses Security1 for its own security
         * field.
         */
        final Security security;

        final Password password;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Subscription(final String __typename, final Security security, final Password password) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.security = (security);
            this.password = (password);
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    // Nested parts are written through their own marshallers, with a null part
                    // written as null.
                    writer.writeObject(FIELDS[1], security != null ? security.marshaller() : null);
                    writer.writeObject(FIELDS[2], password != null ? password.marshaller() : null);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "Subscription{"
                        + "__typename=" + __typename
                        + ", security=" + security
                        + ", password=" + password
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.Subscription) {
                GetUserProfileUuidsQuery.Subscription that = (GetUserProfileUuidsQuery.Subscription) o;
                // Compares __typename, then security and password through their own equals, with
                // null-on-both-sides counting as equal.
                return this.__typename.equals(that.__typename)
                        && (this.security == null ? that.security == null : this.security.equals(that.security))
                        && (this.password == null ? that.password == null : this.password.equals(that.password));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Three rounds. The Security hash folded in here covers all eleven of its fields,
            // including actionUrls and upsell.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (security == null) ? 0 : security.hashCode();
                h *= 1000003;
                h ^= (password == null) ? 0 : password.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * Keeps the SecurityMapper in a field, but creates a PasswordMapper inside the callback on
         * each read. Both are stateless, so the result is the same either way.
         */
        public static final class SubscriptionMapper implements ResponseFieldMapper<Subscription> {
            final Security.SecurityMapper securityFieldMapper = new Security.SecurityMapper();

            @Override
            public Subscription map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final Security security = responseReader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Security>() {
                    @Override
                    public Security read(ResponseReader responseReader) {
                        return securityFieldMapper.map(responseReader);
                    }
                });
                // password is read after security, matching its index 2 in FIELDS.
                final Password password = responseReader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Password>() {
                    @Override
                    public Password read(ResponseReader responseReader) {
                        return new Password.PasswordMapper().map(responseReader);
                    }
                });
                Subscription subscription = new Subscription(__typename, security, password);
                return subscription;
            }
        }
    }

    /**
     * One entry of getGroup.devices, with its id, type code, name and a Security1 block.
     */
    public static final class Device {
        /**
         * Three STRING entries, then an OBJECT at index 4. Only the last one goes through a nested
         * mapper and marshaller.
         */
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "deviceUuid", "deviceUuid", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "deviceTypeCode", "deviceTypeCode", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "deviceName", "deviceName", null, true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "security", "security", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String deviceUuid;

        final String deviceTypeCode;

        final String deviceName;

        /**
         * Typed Security1, not Security, because the device-level security selection has different
         * fields from subscription.security.
         */
        final Security1 security;

        private transient volatile String memoizedToString;

        private transient volatile int memoizedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Device(final String __typename, final String deviceUuid, final String deviceTypeCode, final String deviceName, final Security1 security) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = (__typename);
            this.deviceUuid = (deviceUuid);
            this.deviceTypeCode = (deviceTypeCode);
            this.deviceName = (deviceName);
            this.security = (security);
        }

        /**
         * Writes three strings, then the nested security object, in FIELDS order. GetGroup's
         * devices list writer calls this once per device.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], deviceUuid);
                    writer.writeString(FIELDS[2], deviceTypeCode);
                    writer.writeString(FIELDS[3], deviceName);
                    // A null security is written as null; otherwise Security1's marshaller writes
                    // its five fields.
                    writer.writeObject(FIELDS[4], security != null ? security.marshaller() : null);
                }
            };
        }

        @Override
        public final String toString() {
            if (memoizedToString == null) {
                memoizedToString = "Device{"
                        + "__typename=" + __typename
                        + ", deviceUuid=" + deviceUuid
                        + ", deviceTypeCode=" + deviceTypeCode
                        + ", deviceName=" + deviceName
                        + ", security=" + security
                        + "}";
            }
            return memoizedToString;
        }

        @Override
        public final boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserProfileUuidsQuery.Device) {
                GetUserProfileUuidsQuery.Device that = (GetUserProfileUuidsQuery.Device) o;
                // Five comparisons. security compares through Security1.equals, so a difference in
                // any license field makes two devices unequal.
                return this.__typename.equals(that.__typename)
                        && (this.deviceUuid == null ? that.deviceUuid == null : this.deviceUuid.equals(that.deviceUuid))
                        && (this.deviceTypeCode == null ? that.deviceTypeCode == null : this.deviceTypeCode.equals(that.deviceTypeCode))
                        && (this.deviceName == null ? that.deviceName == null : this.deviceName.equals(that.deviceName))
                        && (this.security == null ? that.security == null : this.security.equals(that.security));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Five rounds. The last one folds in the cached Security1 hash, or 0 when security is
            // null.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (deviceUuid == null) ? 0 : deviceUuid.hashCode();
                h *= 1000003;
                h ^= (deviceTypeCode == null) ? 0 : deviceTypeCode.hashCode();
                h *= 1000003;
                h ^= (deviceName == null) ? 0 : deviceName.hashCode();
                h *= 1000003;
                h ^= (security == null) ? 0 : security.hashCode();
                memoizedHashCode = h;
                hashCodeComputed = true;
            }
            return memoizedHashCode;
        }

        /**
         * GetGroupMapper keeps one instance in deviceFieldMapper and reuses it for every element
         * of the devices list.
         */
        public static final class DeviceMapper implements ResponseFieldMapper<Device> {
            @Override
            public Device map(ResponseReader responseReader) {
                final String __typename = responseReader.readString(FIELDS[0]);
                final String deviceUuid = responseReader.readString(FIELDS[1]);
                final String deviceTypeCode = responseReader.readString(FIELDS[2]);
                final String deviceName = responseReader.readString(FIELDS[3]);
                // The nested security object is read through a new Security1Mapper created inside
                // the callback, once per device.
                final Security1 security = responseReader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Security1>() {
                    @Override
                    public Security1 read(ResponseReader responseReader) {
                        return new Security1.Security1Mapper().map(responseReader);
                    }
                });
                Device device = new Device(__typename, deviceUuid, deviceTypeCode, deviceName, security);
                return device;
            }
        }
    }

    /**
     * Apollo 2.5's ResponseField takes a non-null argument map; the fields above that take no
     * arguments pass null, which this subclass turns into an empty map.
     */
    static class ResponseField extends com.apollographql.apollo.api.ResponseField {
        /**
         * Only this six-argument form is declared, so every new ResponseField(...) in the class
         * goes through here. ResponseField.CustomTypeField does not, which is why Security passes
         * an explicit empty map for expiryDate.
         */
        ResponseField(Type type, String responseName, String fieldName, java.util.Map<String, Object> arguments, boolean optional, List<Condition> conditions) {
            super(type, responseName, fieldName, arguments != null ? arguments : Collections.<String, Object>emptyMap(), optional, conditions);
        }
    }
}
