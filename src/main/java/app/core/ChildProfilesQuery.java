/*
 * Builds a GraphQL query that fetches child profiles for a list of profile UUIDs, together with
 * the immutable value types its response is parsed into. The query object gives the Apollo runtime
 * its document text, operation name, fixed id and a QueryVariables object that writes the UUID
 * list. On the way back, the mapper from responseFieldMapper walks the response from the top down.
 * DataMapper reads getChildren, GetChildMapper reads the children and errors lists, and nested
 * mappers build Avatar, ImageFormats, ProfileError, ProfileErrorDetail and ErrorInfo. Every value
 * type also has a marshaller that writes its fields back, using the same positional
 * $responseFields table that its mapper reads with.
 */
package app.core;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from the static document text, name and id, the only per-instance state is the variables
 * object fixed in the constructor, so an instance does not change after it is built.
 */
public final class ChildProfilesQuery extends QueryBase {
    /**
     * Fixed identifier returned as-is by operationId(); nothing in this class derives it from
     * QUERY_DOCUMENT, so editing the query text leaves this value unchanged.
     */
    private static final String OPERATION_ID = "d64c94113f38049e8fc9800007183d19783b87b4d78f2c7959896ac2de7e6af6";
    /**
     * The replaceAll runs once at class load and turns each whitespace character, plus any spaces
     * after it, into one space, so the multi-line text becomes one line: an opening brace followed
     * by a newline and four spaces before __typename becomes the brace, one space and __typename.
     * The field names and nesting in this text must match the $responseFields tables of the nested
     * types, because the mappers look fields up by those names.
     */
    private static final String QUERY_DOCUMENT = "query GetChildUserProfilesDetails($profileUuids: [String]!) {\n  getChildren(profileUuids:$profileUuids) {\n    __typename\n    children {\n      __typename\n      profileUuid\n      profileType\n      deviceUuids\n      name\n      ageGroup\n      avatar {\n        __typename\n        avatarId\n        formats {\n          __typename\n          svg\n          png\n        }\n        backgroundColor\n      }\n    }\n    errors {\n      __typename\n      field\n      error {\n        __typename\n        profileUuid\n        errorInfo {\n          __typename\n          code\n          status\n          message\n          transactionId\n        }\n      }\n    }\n  }\n}".replaceAll("\\s *", " ");
    /**
     * Created once and shared by all instances; name() returns the same operation name that the
     * document text declares after the query keyword.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetChildUserProfilesDetails";
        }
    };
    /**
     * Holds the caller's UUID list under the variable name the document declares; it is set once
     * in the constructor and returned by variables().
     */
    private final QueryVariables variables;

    /**
     * A null list is rejected at once with a NullPointerException carrying the message
     * "profileUuids == null", before write() could try to iterate it. An empty list is accepted,
     * and write() then emits no items. The list is not copied, so later changes by the caller show
     * up in what is serialized.
     */
    public ChildProfilesQuery(List<String> profileUuids) {
        if (profileUuids == null) {
            throw new NullPointerException("profileUuids == null");
        } else {
            this.variables = new QueryVariables(profileUuids);
        }
    }

    @Override
    public String queryDocument() {
        // Returns the whitespace-collapsed text built at class load, not the multi-line literal.
        return QUERY_DOCUMENT;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildProfilesQuery.Data> responseFieldMapper() {
        return new ChildProfilesQuery.Data.DataMapper();
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Narrows the runtime's generic Data to this query's Data type; any other Data
        // implementation fails here with a ClassCastException.
        return (ChildProfilesQuery.Data) data;
    }

    @Override
    public Operation.Variables variables() {
        // Returns the same QueryVariables instance on every call rather than building a new one.
        return this.variables;
    }

    /**
     * Acts as its own InputFieldMarshaller and its own list writer: marshal writes the single
     * profileUuids field by passing this object to writeList, which calls back into write to emit
     * each element.
     */
    public static class QueryVariables extends Operation.Variables implements com.apollographql.apollo.api.internal.InputFieldMarshaller, InputFieldWriter.ListWriter {
        /**
         * Package-private reference to the caller's list, read by write() at marshalling time, not
         * at construction.
         */
        final List<String> profileUuids;
        /**
         * Keyed by the GraphQL variable name. The key "profileUuids" must match both the
         * $profileUuids declaration in the document and the variableName in Data's argument map,
         * or the argument would not resolve. LinkedHashMap keeps keys in insertion order, and
         * transient keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        QueryVariables(List<String> profileUuids) {
            this.profileUuids = profileUuids;
            // Stores the same list object that write() iterates, so valueMap() and marshal()
            // always see the same content.
            this.valueMap.put("profileUuids", profileUuids);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Wraps the map in a read-only view on each call; a put through the view throws
            // UnsupportedOperationException, although the list stored as the value is still the
            // caller's own object.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            // Returns this object, so marshalling uses the list stored at construction.
            return this;
        }

        @Override
        public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
            // The name written here is the variable name, not a response field name. writeList
            // calls back into write(ListItemWriter) below, with this object acting as the list
            // writer.
            writer.writeList("profileUuids", this);
        }

        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Iterates in list order, so element order is kept: a list of two UUIDs produces two
            // string items in the same order, and an empty list produces none.
            for (String profileUuid : this.profileUuids) {
                listItemWriter.writeString(profileUuid);
            }
        }
    }

    /**
     * Value object for one child's avatar: a required __typename, plus an optional id, background
     * color and nested ImageFormats. AvatarMapper builds it from a response, and marshaller()
     * writes it back.
     */
    public static final class Avatar {
        /**
         * Both marshaller() and AvatarMapper.map use these positions by index (0 typename, 1
         * avatarId, 2 formats, 3 backgroundColor), so reordering or inserting an entry must be
         * matched in both. The fourth argument marks a field as optional; it is false only for
         * __typename, whose null the constructor also rejects.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("avatarId", "avatarId", (Map)null, true, Collections.emptyList()), ResponseField.forObject("formats", "formats", (Map)null, true, Collections.emptyList()), ResponseField.forString("backgroundColor", "backgroundColor", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final String avatarId;
        final ChildProfilesQuery.ImageFormats formats;
        final String backgroundColor;
        /**
         * Lazy cache for toString. It is volatile so other threads see a filled value, and it
         * never needs clearing because every value field is final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * A separate flag is needed because a computed hash can be 0, which could not otherwise be
         * told apart from a hash not yet computed. It is set after $hashCode, so a reader that
         * sees true also sees the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Avatar(String __typename, String avatarId, ChildProfilesQuery.ImageFormats formats, String backgroundColor) {
            // Only __typename is required. Utils.checkNotNull throws a NullPointerException with
            // the given message when it is null, while the other fields may be null, and equals,
            // hashCode and the marshaller each handle that.
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.avatarId = avatarId;
            this.formats = formats;
            this.backgroundColor = backgroundColor;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            // Writes the four fields in table order; a null formats is written as a null object
            // instead of calling a marshaller on it.
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(Avatar.$responseFields[0], Avatar.this.__typename);
                    writer.writeString(Avatar.$responseFields[1], Avatar.this.avatarId);
                    writer.writeObject(Avatar.$responseFields[2], Avatar.this.formats != null ? Avatar.this.formats.marshaller() : null);
                    writer.writeString(Avatar.$responseFields[3], Avatar.this.backgroundColor);
                }
            };
        }

        @Override
        public String toString() {
            // Two threads may both see null and both build the string; the results are equal
            // because the fields are final, so the race only costs an extra concatenation.
            if (this.$toString == null) {
                this.$toString = "Avatar{__typename=" + this.__typename + ", avatarId=" + this.avatarId + ", formats=" + this.formats + ", backgroundColor=" + this.backgroundColor + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChildProfilesQuery.Avatar) {
                ChildProfilesQuery.Avatar that = (ChildProfilesQuery.Avatar)o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null; each optional field counts as equal when both sides are null, or when
                // equals returns true.
                return this.__typename.equals(that.__typename) && (this.avatarId == null ? that.avatarId == null : this.avatarId.equals(that.avatarId)) && (this.formats == null ? that.formats == null : this.formats.equals(that.formats)) && (this.backgroundColor == null ? that.backgroundColor == null : this.backgroundColor.equals(that.backgroundColor));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Each step multiplies the running value by 1000003 and XORs in the next field's
                // hash, with a null field adding 0; the int arithmetic wraps on overflow without
                // error. The first step gives 1000003 XOR the typename hash, because h starts at
                // 1.
                h = h * 1000003 ^ this.__typename.hashCode();
                h = h * 1000003 ^ (this.avatarId == null ? 0 : this.avatarId.hashCode());
                h = h * 1000003 ^ (this.formats == null ? 0 : this.formats.hashCode());
                h = h * 1000003 ^ (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class AvatarMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildProfilesQuery.Avatar> {
            public AvatarMapper() {
            }

            @Override
            public ChildProfilesQuery.Avatar map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads the fields by their table entries; readObject gives the nested formats
                // object to ImageFormatsMapper.read through an ObjectReader, and the generic
                // result is cast back to ImageFormats.
                String __typename = reader.readString(ChildProfilesQuery.Avatar.$responseFields[0]);
                String avatarId = reader.readString(ChildProfilesQuery.Avatar.$responseFields[1]);
                ChildProfilesQuery.ImageFormats formats = (ChildProfilesQuery.ImageFormats)reader.readObject(ChildProfilesQuery.Avatar.$responseFields[2], (ResponseReader.ObjectReader)(new ResponseReader.ObjectReader<ChildProfilesQuery.ImageFormats>() {
                    @Override
                    public ChildProfilesQuery.ImageFormats read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return ChildProfilesQuery.ImageFormats.ImageFormatsMapper.read(reader);
                    }
                }));
                String backgroundColor = reader.readString(ChildProfilesQuery.Avatar.$responseFields[3]);
                // A null __typename makes the constructor throw, and the exception propagates out
                // of map instead of returning a partial Avatar.
                return new ChildProfilesQuery.Avatar(__typename, avatarId, formats, backgroundColor);
            }
        }
    }

    /**
     * Value object for one child profile: scalar profile fields, a list of device UUID strings and
     * an optional nested Avatar, with only __typename required.
     */
    public static final class Child {
        /**
         * Index 3 is a list field and index 6 an object field; the marshaller and ChildMapper both
         * index this array by number, so the numbers must keep matching the entries.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("profileUuid", "profileUuid", (Map)null, true, Collections.emptyList()), ResponseField.forString("profileType", "profileType", (Map)null, true, Collections.emptyList()), ResponseField.forList("deviceUuids", "deviceUuids", (Map)null, true, Collections.emptyList()), ResponseField.forString("name", "name", (Map)null, true, Collections.emptyList()), ResponseField.forString("ageGroup", "ageGroup", (Map)null, true, Collections.emptyList()), ResponseField.forObject("avatar", "avatar", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final String profileUuid;
        final String profileType;
        final List<String> deviceUuids;
        final String name;
        final String ageGroup;
        final ChildProfilesQuery.Avatar avatar;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Child(String __typename, String profileUuid, String profileType, List<String> deviceUuids, String name, String ageGroup, ChildProfilesQuery.Avatar avatar) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.profileUuid = profileUuid;
            this.profileType = profileType;
            // The device list is kept by reference, whether it came from the response or from a
            // caller.
            this.deviceUuids = deviceUuids;
            this.name = name;
            this.ageGroup = ageGroup;
            this.avatar = avatar;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(Child.$responseFields[0], Child.this.__typename);
                    writer.writeString(Child.$responseFields[1], Child.this.profileUuid);
                    writer.writeString(Child.$responseFields[2], Child.this.profileType);
                    // The ListWriter gets the raw list and casts each element to String, so any
                    // element of another type fails with a ClassCastException during writing.
                    writer.writeList(Child.$responseFields[3], Child.this.deviceUuids, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeString((String)item);
                            }
                        }
                    });
                    writer.writeString(Child.$responseFields[4], Child.this.name);
                    writer.writeString(Child.$responseFields[5], Child.this.ageGroup);
                    // A null avatar is written as a null object; otherwise the nested Avatar
                    // writes its own four fields through its marshaller.
                    writer.writeObject(Child.$responseFields[6], Child.this.avatar != null ? Child.this.avatar.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Builds the text with the nested Avatar's toString and the list's own formatting,
                // so the output includes the whole subtree.
                this.$toString = "Child{__typename=" + this.__typename + ", profileUuid=" + this.profileUuid + ", profileType=" + this.profileType + ", deviceUuids=" + this.deviceUuids + ", name=" + this.name + ", ageGroup=" + this.ageGroup + ", avatar=" + this.avatar + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChildProfilesQuery.Child) {
                ChildProfilesQuery.Child that = (ChildProfilesQuery.Child)o;
                // deviceUuids is compared with List.equals, so two children match only if their
                // device lists hold equal strings in the same order; a reordered list counts as
                // different.
                return this.__typename.equals(that.__typename) && (this.profileUuid == null ? that.profileUuid == null : this.profileUuid.equals(that.profileUuid)) && (this.profileType == null ? that.profileType == null : this.profileType.equals(that.profileType)) && (this.deviceUuids == null ? that.deviceUuids == null : this.deviceUuids.equals(that.deviceUuids)) && (this.name == null ? that.name == null : this.name.equals(that.name)) && (this.ageGroup == null ? that.ageGroup == null : this.ageGroup.equals(that.ageGroup)) && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.__typename.hashCode();
                h = h * 1000003 ^ (this.profileUuid == null ? 0 : this.profileUuid.hashCode());
                h = h * 1000003 ^ (this.profileType == null ? 0 : this.profileType.hashCode());
                // List.hashCode depends on element order, which keeps it consistent with the
                // order-sensitive equals above.
                h = h * 1000003 ^ (this.deviceUuids == null ? 0 : this.deviceUuids.hashCode());
                h = h * 1000003 ^ (this.name == null ? 0 : this.name.hashCode());
                h = h * 1000003 ^ (this.ageGroup == null ? 0 : this.ageGroup.hashCode());
                h = h * 1000003 ^ (this.avatar == null ? 0 : this.avatar.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ChildMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildProfilesQuery.Child> {
            /**
             * Created once per ChildMapper and reused for the avatar of every child that this
             * mapper reads.
             */
            final ChildProfilesQuery.Avatar.AvatarMapper avatarFieldMapper = new ChildProfilesQuery.Avatar.AvatarMapper();

            public ChildMapper() {
            }

            @Override
            public ChildProfilesQuery.Child map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(ChildProfilesQuery.Child.$responseFields[0]);
                String profileUuid = reader.readString(ChildProfilesQuery.Child.$responseFields[1]);
                String profileType = reader.readString(ChildProfilesQuery.Child.$responseFields[2]);
                // The ListReader is called once per array element and reads each element as a
                // plain string, keeping the response's order.
                List<String> deviceUuids = reader.readList(ChildProfilesQuery.Child.$responseFields[3], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                String name = reader.readString(ChildProfilesQuery.Child.$responseFields[4]);
                String ageGroup = reader.readString(ChildProfilesQuery.Child.$responseFields[5]);
                // The ResponseReader handed to the inner reader points at the avatar object, so
                // AvatarMapper's indexes refer to Avatar's table, not Child's.
                ChildProfilesQuery.Avatar avatar = (ChildProfilesQuery.Avatar)reader.readObject(ChildProfilesQuery.Child.$responseFields[6], new ResponseReader.ObjectReader<ChildProfilesQuery.Avatar>() {
                    @Override
                    public ChildProfilesQuery.Avatar read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return (ChildProfilesQuery.Avatar)avatarFieldMapper.map(reader);
                    }
                });
                // As in the other mappers, a null __typename makes the constructor throw here.
                return new ChildProfilesQuery.Child(__typename, profileUuid, profileType, deviceUuids, name, ageGroup, avatar);
            }
        }
    }

    /**
     * Root of the parsed response, holding the single getChildren result, which may be null.
     * Unlike the nested types it has no __typename, so its constructor checks nothing.
     */
    public static final class Data implements Operation.Data {
        /**
         * The argument map tells the runtime that getChildren's profileUuids argument is a
         * variable named profileUuids. That variableName must match the key QueryVariables puts in
         * its valueMap for the argument to be resolved.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("getChildren", "getChildren", new UnmodifiableMapBuilder(1).put("profileUuids", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "profileUuids").build()).build(), true, Collections.emptyList())};
        final ChildProfilesQuery.GetChildren getChildren;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(ChildProfilesQuery.GetChildren getChildren) {
            this.getChildren = getChildren;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Writes a null object when getChildren is absent; otherwise GetChildren's
                    // marshaller writes the rest of the tree.
                    writer.writeObject(Data.$responseFields[0], Data.this.getChildren != null ? Data.this.getChildren.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{getChildren=" + this.getChildren + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChildProfilesQuery.Data) {
                ChildProfilesQuery.Data that = (ChildProfilesQuery.Data)o;
                // With one nullable field, two Data objects are equal when both hold null or hold
                // equal GetChildren values.
                return this.getChildren == null ? that.getChildren == null : this.getChildren.equals(that.getChildren);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // With getChildren null, h becomes 1 × 1000003 XOR 0 = 1000003, so every Data
                // without a result has that same hash.
                h = h * 1000003 ^ (this.getChildren == null ? 0 : this.getChildren.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildProfilesQuery.Data> {
            /**
             * Built together with the DataMapper and used for the one getChildren object in each
             * response.
             */
            final ChildProfilesQuery.GetChildren.GetChildMapper getChildFieldMapper = new ChildProfilesQuery.GetChildren.GetChildMapper();

            public DataMapper() {
            }

            @Override
            public ChildProfilesQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads the single root field; the ObjectReader passes GetChildMapper a reader
                // scoped to the getChildren object.
                ChildProfilesQuery.GetChildren getChildren = (ChildProfilesQuery.GetChildren)reader.readObject(ChildProfilesQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<ChildProfilesQuery.GetChildren>() {
                    @Override
                    public ChildProfilesQuery.GetChildren read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return (ChildProfilesQuery.GetChildren)getChildFieldMapper.map(reader);
                    }
                });
                return new ChildProfilesQuery.Data(getChildren);
            }
        }
    }

    /**
     * Leaf value for one error: code, message and transactionId strings plus a boxed status that
     * may be null. It has no nested objects, so ErrorInfoMapper offers a static read.
     */
    public static final class ErrorInfo {
        /**
         * Index 2 is declared with forInt, so status is read with readInt and written with
         * writeInt; changing the field's type means changing all three together.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("code", "code", (Map)null, true, Collections.emptyList()), ResponseField.forInt("status", "status", (Map)null, true, Collections.emptyList()), ResponseField.forString("message", "message", (Map)null, true, Collections.emptyList()), ResponseField.forString("transactionId", "transactionId", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final String code;
        final Integer status;
        final String message;
        final String transactionId;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public ErrorInfo(String __typename, String code, Integer status, String message, String transactionId) {
            // Same rule as the other value types: only __typename must be non-null.
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.code = code;
            this.status = status;
            this.message = message;
            this.transactionId = transactionId;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(ErrorInfo.$responseFields[0], ErrorInfo.this.__typename);
                    writer.writeString(ErrorInfo.$responseFields[1], ErrorInfo.this.code);
                    writer.writeInt(ErrorInfo.$responseFields[2], ErrorInfo.this.status);
                    writer.writeString(ErrorInfo.$responseFields[3], ErrorInfo.this.message);
                    writer.writeString(ErrorInfo.$responseFields[4], ErrorInfo.this.transactionId);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ErrorInfo{__typename=" + this.__typename + ", code=" + this.code + ", status=" + this.status + ", message=" + this.message + ", transactionId=" + this.transactionId + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChildProfilesQuery.ErrorInfo) {
                ChildProfilesQuery.ErrorInfo that = (ChildProfilesQuery.ErrorInfo)o;
                // status is an Integer, so it is compared with equals rather than ==, which would
                // compare object identity for values outside Integer's small cache.
                return this.__typename.equals(that.__typename) && (this.code == null ? that.code == null : this.code.equals(that.code)) && (this.status == null ? that.status == null : this.status.equals(that.status)) && (this.message == null ? that.message == null : this.message.equals(that.message)) && (this.transactionId == null ? that.transactionId == null : this.transactionId.equals(that.transactionId));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.__typename.hashCode();
                h = h * 1000003 ^ (this.code == null ? 0 : this.code.hashCode());
                // Integer.hashCode is the int value itself, so a status of 5 adds 5 at this step.
                h = h * 1000003 ^ (this.status == null ? 0 : this.status.hashCode());
                h = h * 1000003 ^ (this.message == null ? 0 : this.message.hashCode());
                h = h * 1000003 ^ (this.transactionId == null ? 0 : this.transactionId.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ErrorInfoMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildProfilesQuery.ErrorInfo> {
            public ErrorInfoMapper() {
            }

            @Override
            public ChildProfilesQuery.ErrorInfo map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Instance entry point required by the mapper interface; it forwards to the static
                // read, so code without an instance, such as ProfileErrorDetailMapper, runs the
                // same logic.
                return read(reader);
            }

            public static ChildProfilesQuery.ErrorInfo read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(ChildProfilesQuery.ErrorInfo.$responseFields[0]);
                String code = reader.readString(ChildProfilesQuery.ErrorInfo.$responseFields[1]);
                // The boxed Integer keeps an absent status as null instead of turning it into 0.
                Integer status = reader.readInt(ChildProfilesQuery.ErrorInfo.$responseFields[2]);
                String message = reader.readString(ChildProfilesQuery.ErrorInfo.$responseFields[3]);
                String transactionId = reader.readString(ChildProfilesQuery.ErrorInfo.$responseFields[4]);
                // A null __typename from the response makes the constructor throw here.
                return new ChildProfilesQuery.ErrorInfo(__typename, code, status, message, transactionId);
            }
        }
    }

    /**
     * Leaf value with optional svg and png strings and a required __typename; AvatarMapper reaches
     * it through the static ImageFormatsMapper.read.
     */
    public static final class ImageFormats {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("svg", "svg", (Map)null, true, Collections.emptyList()), ResponseField.forString("png", "png", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final String svg;
        final String png;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public ImageFormats(String __typename, String svg, String png) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.svg = svg;
            this.png = png;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(ImageFormats.$responseFields[0], ImageFormats.this.__typename);
                    writer.writeString(ImageFormats.$responseFields[1], ImageFormats.this.svg);
                    writer.writeString(ImageFormats.$responseFields[2], ImageFormats.this.png);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // The printed label is Formats, matching the response field name formats, so log
                // output shows Formats{...} rather than the class name.
                this.$toString = "Formats{__typename=" + this.__typename + ", svg=" + this.svg + ", png=" + this.png + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChildProfilesQuery.ImageFormats) {
                ChildProfilesQuery.ImageFormats that = (ChildProfilesQuery.ImageFormats)o;
                // Same null-safe field comparison as the other value types, covering the three
                // fields.
                return this.__typename.equals(that.__typename) && (this.svg == null ? that.svg == null : this.svg.equals(that.svg)) && (this.png == null ? that.png == null : this.png.equals(that.png));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.__typename.hashCode();
                h = h * 1000003 ^ (this.svg == null ? 0 : this.svg.hashCode());
                h = h * 1000003 ^ (this.png == null ? 0 : this.png.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ImageFormatsMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildProfilesQuery.ImageFormats> {
            public ImageFormatsMapper() {
            }

            @Override
            public ChildProfilesQuery.ImageFormats map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Forwards to the static read so the static and instance paths always produce the
                // same result.
                return read(reader);
            }

            public static ChildProfilesQuery.ImageFormats read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(ChildProfilesQuery.ImageFormats.$responseFields[0]);
                String svg = reader.readString(ChildProfilesQuery.ImageFormats.$responseFields[1]);
                String png = reader.readString(ChildProfilesQuery.ImageFormats.$responseFields[2]);
                // Builds the value directly; a null __typename throws from the constructor.
                return new ChildProfilesQuery.ImageFormats(__typename, svg, png);
            }
        }
    }

    /**
     * One entry of the errors list: the name of the field the error applies to, plus an optional
     * nested ProfileErrorDetail.
     */
    public static final class ProfileError {
        /**
         * Index 2 is the nested error object; the marshaller and ProfileErrorMapper both rely on
         * this position.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("field", "field", (Map)null, true, Collections.emptyList()), ResponseField.forObject("error", "error", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final String field;
        final ChildProfilesQuery.ProfileErrorDetail error;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public ProfileError(String __typename, String field, ChildProfilesQuery.ProfileErrorDetail error) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.field = field;
            this.error = error;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(ProfileError.$responseFields[0], ProfileError.this.__typename);
                    writer.writeString(ProfileError.$responseFields[1], ProfileError.this.field);
                    // A null error detail is written as a null object rather than calling its
                    // marshaller.
                    writer.writeObject(ProfileError.$responseFields[2], ProfileError.this.error != null ? ProfileError.this.error.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // The printed label is Error, so log lines for this type start with Error{.
                this.$toString = "Error{__typename=" + this.__typename + ", field=" + this.field + ", error=" + this.error + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChildProfilesQuery.ProfileError) {
                ChildProfilesQuery.ProfileError that = (ChildProfilesQuery.ProfileError)o;
                return this.__typename.equals(that.__typename) && (this.field == null ? that.field == null : this.field.equals(that.field)) && (this.error == null ? that.error == null : this.error.equals(that.error));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.__typename.hashCode();
                h = h * 1000003 ^ (this.field == null ? 0 : this.field.hashCode());
                h = h * 1000003 ^ (this.error == null ? 0 : this.error.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ProfileErrorMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildProfilesQuery.ProfileError> {
            /**
             * Created once per ProfileErrorMapper and reused for every errors entry this mapper
             * reads.
             */
            final ChildProfilesQuery.ProfileErrorDetail.ProfileErrorDetailMapper errorFieldMapper = new ChildProfilesQuery.ProfileErrorDetail.ProfileErrorDetailMapper();

            public ProfileErrorMapper() {
            }

            @Override
            public ChildProfilesQuery.ProfileError map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(ChildProfilesQuery.ProfileError.$responseFields[0]);
                String field = reader.readString(ChildProfilesQuery.ProfileError.$responseFields[1]);
                // The nested reader is scoped to the error object, so ProfileErrorDetailMapper's
                // indexes refer to ProfileErrorDetail's table.
                ChildProfilesQuery.ProfileErrorDetail error = (ChildProfilesQuery.ProfileErrorDetail)reader.readObject(ChildProfilesQuery.ProfileError.$responseFields[2], new ResponseReader.ObjectReader<ChildProfilesQuery.ProfileErrorDetail>() {
                    @Override
                    public ChildProfilesQuery.ProfileErrorDetail read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return (ChildProfilesQuery.ProfileErrorDetail)errorFieldMapper.map(reader);
                    }
                });
                return new ChildProfilesQuery.ProfileError(__typename, field, error);
            }
        }
    }

    /**
     * Error body that names the affected profile UUID and carries an optional ErrorInfo with the
     * code, status and message.
     */
    public static final class ProfileErrorDetail {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("profileUuid", "profileUuid", (Map)null, true, Collections.emptyList()), ResponseField.forObject("errorInfo", "errorInfo", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final String profileUuid;
        final ChildProfilesQuery.ErrorInfo errorInfo;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public ProfileErrorDetail(String __typename, String profileUuid, ChildProfilesQuery.ErrorInfo errorInfo) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.profileUuid = profileUuid;
            this.errorInfo = errorInfo;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(ProfileErrorDetail.$responseFields[0], ProfileErrorDetail.this.__typename);
                    writer.writeString(ProfileErrorDetail.$responseFields[1], ProfileErrorDetail.this.profileUuid);
                    // A null errorInfo is written as a null object; otherwise ErrorInfo writes its
                    // five fields.
                    writer.writeObject(ProfileErrorDetail.$responseFields[2], ProfileErrorDetail.this.errorInfo != null ? ProfileErrorDetail.this.errorInfo.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // The printed label is Error1, different from ProfileError's Error label, so
                // nested output reads Error{..., error=Error1{...}}.
                this.$toString = "Error1{__typename=" + this.__typename + ", profileUuid=" + this.profileUuid + ", errorInfo=" + this.errorInfo + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChildProfilesQuery.ProfileErrorDetail) {
                ChildProfilesQuery.ProfileErrorDetail that = (ChildProfilesQuery.ProfileErrorDetail)o;
                // Compares the nested ErrorInfo with its own equals, which in turn compares every
                // ErrorInfo field.
                return this.__typename.equals(that.__typename) && (this.profileUuid == null ? that.profileUuid == null : this.profileUuid.equals(that.profileUuid)) && (this.errorInfo == null ? that.errorInfo == null : this.errorInfo.equals(that.errorInfo));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.__typename.hashCode();
                h = h * 1000003 ^ (this.profileUuid == null ? 0 : this.profileUuid.hashCode());
                h = h * 1000003 ^ (this.errorInfo == null ? 0 : this.errorInfo.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class ProfileErrorDetailMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildProfilesQuery.ProfileErrorDetail> {
            public ProfileErrorDetailMapper() {
            }

            @Override
            public ChildProfilesQuery.ProfileErrorDetail map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(ChildProfilesQuery.ProfileErrorDetail.$responseFields[0]);
                String profileUuid = reader.readString(ChildProfilesQuery.ProfileErrorDetail.$responseFields[1]);
                ChildProfilesQuery.ErrorInfo errorInfo = (ChildProfilesQuery.ErrorInfo)reader.readObject(ChildProfilesQuery.ProfileErrorDetail.$responseFields[2], new ResponseReader.ObjectReader<ChildProfilesQuery.ErrorInfo>() {
                    @Override
                    public ChildProfilesQuery.ErrorInfo read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        // Calls the static ErrorInfoMapper.read directly, so this mapper holds no
                        // ErrorInfoMapper instance.
                        return ChildProfilesQuery.ErrorInfo.ErrorInfoMapper.read(reader);
                    }
                });
                return new ChildProfilesQuery.ProfileErrorDetail(__typename, profileUuid, errorInfo);
            }
        }
    }

    /**
     * Result of the getChildren field: a list of the child profiles found and a separate list of
     * per-profile errors. Both lists are nullable, so one response can carry successes and
     * failures together.
     */
    public static final class GetChildren {
        /**
         * Indexes 1 and 2 are list fields with object elements; the marshaller and GetChildMapper
         * choose the element type by index, children at 1 and errors at 2.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forList("children", "children", (Map)null, true, Collections.emptyList()), ResponseField.forList("errors", "errors", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final List<ChildProfilesQuery.Child> children;
        final List<ChildProfilesQuery.ProfileError> errors;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public GetChildren(String __typename, List<ChildProfilesQuery.Child> children, List<ChildProfilesQuery.ProfileError> errors) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.children = children;
            this.errors = errors;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(GetChildren.$responseFields[0], GetChildren.this.__typename);
                    // Each element is cast to Child and written through its own marshaller, so
                    // avatars and image formats are written recursively inside each item.
                    writer.writeList(GetChildren.$responseFields[1], GetChildren.this.children, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((ChildProfilesQuery.Child)item).marshaller());
                            }
                        }
                    });
                    // Same pattern for errors: each ProfileError writes its nested detail and
                    // ErrorInfo through its own marshaller.
                    writer.writeList(GetChildren.$responseFields[2], GetChildren.this.errors, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((ChildProfilesQuery.ProfileError)item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "GetChildren{__typename=" + this.__typename + ", children=" + this.children + ", errors=" + this.errors + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof ChildProfilesQuery.GetChildren) {
                ChildProfilesQuery.GetChildren that = (ChildProfilesQuery.GetChildren)o;
                // Both lists use List.equals, so equality depends on element order as well as
                // content.
                return this.__typename.equals(that.__typename) && (this.children == null ? that.children == null : this.children.equals(that.children)) && (this.errors == null ? that.errors == null : this.errors.equals(that.errors));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h = h * 1000003 ^ this.__typename.hashCode();
                h = h * 1000003 ^ (this.children == null ? 0 : this.children.hashCode());
                h = h * 1000003 ^ (this.errors == null ? 0 : this.errors.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class GetChildMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<ChildProfilesQuery.GetChildren> {
            /**
             * Both element mappers are created once per GetChildMapper and reused for every
             * element of their lists.
             */
            final ChildProfilesQuery.Child.ChildMapper childFieldMapper = new ChildProfilesQuery.Child.ChildMapper();
            final ChildProfilesQuery.ProfileError.ProfileErrorMapper errorFieldMapper = new ChildProfilesQuery.ProfileError.ProfileErrorMapper();

            public GetChildMapper() {
            }

            @Override
            public ChildProfilesQuery.GetChildren map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(ChildProfilesQuery.GetChildren.$responseFields[0]);
                // Reads children one element at a time: the ListReader is called per array item,
                // and readObject gives ChildMapper a reader scoped to that item.
                List<ChildProfilesQuery.Child> children = reader.readList(ChildProfilesQuery.GetChildren.$responseFields[1], new ResponseReader.ListReader<ChildProfilesQuery.Child>() {
                    @Override
                    public ChildProfilesQuery.Child read(ResponseReader.ListItemReader listItemReader) {
                        return (ChildProfilesQuery.Child)listItemReader.readObject(new ResponseReader.ObjectReader<ChildProfilesQuery.Child>() {
                            @Override
                            public ChildProfilesQuery.Child read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return (ChildProfilesQuery.Child)childFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Reads errors the same way, with ProfileErrorMapper handling each item through a
                // reader scoped to it.
                List<ChildProfilesQuery.ProfileError> errors = reader.readList(ChildProfilesQuery.GetChildren.$responseFields[2], new ResponseReader.ListReader<ChildProfilesQuery.ProfileError>() {
                    @Override
                    public ChildProfilesQuery.ProfileError read(ResponseReader.ListItemReader listItemReader) {
                        return (ChildProfilesQuery.ProfileError)listItemReader.readObject(new ResponseReader.ObjectReader<ChildProfilesQuery.ProfileError>() {
                            @Override
                            public ChildProfilesQuery.ProfileError read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return (ChildProfilesQuery.ProfileError)errorFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The two lists are kept separate; nothing here links an error to a child, and the
                // profileUuid inside ProfileErrorDetail is the only field that names the profile
                // an error refers to.
                return new ChildProfilesQuery.GetChildren(__typename, children, errors);
            }
        }
    }
}
