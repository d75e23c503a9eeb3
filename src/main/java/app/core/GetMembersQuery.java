package app.core;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the details (names, contact data, avatar) of the group members with the given user UUIDs.
 * Same layout as the other family-service queries: one nested class per selection set, each with
 * its field table, a marshaller and a mapper that reads the fields in table order.
 */
public final class GetMembersQuery extends QueryBase<GetMembersQuery.Data, GetMembersQuery.Data, Operation.Variables> {
    private static final String OPERATION_ID = "68dfbc961e869fc4e4d9f621a80c512e527d8b1ca3a4aa9822063f1f29b7e7e9";

    private static final String QUERY_DOCUMENT = "query GetMembersDetails($userUuids: [String]!) {\n  getMembers(userUuids: $userUuids) {\n    __typename\n    members {\n      __typename\n      userUuid\n      profileUuid\n      firstName\n      lastName\n      email\n      username\n      phoneNumber\n      avatar {\n        __typename\n        avatarId\n        formats {\n          __typename\n          svg\n          png\n        }\n        backgroundColor\n      }\n    }\n  }\n}".replaceAll("\\s *", " ");

    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetMembersDetails";
        }
    };

    private final QueryVariables variables;

    public GetMembersQuery(List<String> userUuids) {
        if (userUuids == null) {
            throw new NullPointerException("userUuids == null");
        }
        this.variables = new QueryVariables(userUuids);
    }

    @Override
    public String queryDocument() {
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
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    /** The one userUuids variable, as a map and as the writer of its list. */
    public static final class QueryVariables extends Operation.Variables implements InputFieldMarshaller, InputFieldWriter.ListWriter {
        final List<String> userUuids;
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        QueryVariables(List<String> userUuids) {
            this.userUuids = userUuids;
            this.valueMap.put("userUuids", userUuids);
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return this;
        }

        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            writer.writeList("userUuids", this);
        }

        @Override
        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (String userUuid : this.userUuids) {
                listItemWriter.writeString(userUuid);
            }
        }
    }

    /** Root of the response: getMembers, null when the service returned none. */
    public static final class Data implements Operation.Data {
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.OBJECT, "getMembers", "getMembers",
                        new UnmodifiableMapBuilder<String, Object>(1).put("userUuids",
                                new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "userUuids").build()).build(),
                        true, Collections.<ResponseField.Condition>emptyList())
        };

        final GetMembers getMembers;

        public Data(GetMembers getMembers) {
            this.getMembers = getMembers;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(FIELDS[0], getMembers != null ? getMembers.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            return "Data{getMembers=" + getMembers + "}";
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final GetMembers.GetMembersMapper getMembersFieldMapper = new GetMembers.GetMembersMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                GetMembers getMembers = responseReader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetMembers>() {
                    @Override
                    public GetMembers read(ResponseReader reader) {
                        return getMembersFieldMapper.map(reader);
                    }
                });
                return new Data(getMembers);
            }
        }
    }

    /** getMembers: the members found (a UUID the service does not know is left out). */
    public static final class GetMembers {
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", Collections.<String, Object>emptyMap(), false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.LIST, "members", "members", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;
        final List<Member> members;

        public GetMembers(String __typename, List<Member> members) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.members = members;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeList(FIELDS[1], members, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Member) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            return "GetMembers{__typename=" + __typename + ", members=" + members + "}";
        }

        public static final class GetMembersMapper implements ResponseFieldMapper<GetMembers> {
            final Member.MemberMapper memberFieldMapper = new Member.MemberMapper();

            @Override
            public GetMembers map(ResponseReader responseReader) {
                String __typename = responseReader.readString(FIELDS[0]);
                List<Member> members = responseReader.readList(FIELDS[1], new ResponseReader.ListReader<Member>() {
                    @Override
                    public Member read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Member>() {
                            @Override
                            public Member read(ResponseReader reader) {
                                return memberFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetMembers(__typename, members);
            }
        }
    }

    /** One member's details. Only __typename is guaranteed; every other field may be null. */
    public static final class Member {
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", Collections.<String, Object>emptyMap(), false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "userUuid", "userUuid", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "profileUuid", "profileUuid", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "firstName", "firstName", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "lastName", "lastName", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "email", "email", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "username", "username", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "phoneNumber", "phoneNumber", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "avatar", "avatar", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;
        final String userUuid;
        final String profileUuid;
        final String firstName;
        final String lastName;
        final String email;
        final String username;
        final String phoneNumber;
        final Avatar avatar;

        public Member(String __typename, String userUuid, String profileUuid, String firstName, String lastName,
                      String email, String username, String phoneNumber, Avatar avatar) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.userUuid = userUuid;
            this.profileUuid = profileUuid;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.username = username;
            this.phoneNumber = phoneNumber;
            this.avatar = avatar;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], userUuid);
                    writer.writeString(FIELDS[2], profileUuid);
                    writer.writeString(FIELDS[3], firstName);
                    writer.writeString(FIELDS[4], lastName);
                    writer.writeString(FIELDS[5], email);
                    writer.writeString(FIELDS[6], username);
                    writer.writeString(FIELDS[7], phoneNumber);
                    writer.writeObject(FIELDS[8], avatar != null ? avatar.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            return "Member{__typename=" + __typename + ", userUuid=" + userUuid + ", profileUuid=" + profileUuid
                    + ", firstName=" + firstName + ", lastName=" + lastName + ", email=" + email
                    + ", username=" + username + ", phoneNumber=" + phoneNumber + ", avatar=" + avatar + "}";
        }

        public static final class MemberMapper implements ResponseFieldMapper<Member> {
            final Avatar.AvatarMapper avatarFieldMapper = new Avatar.AvatarMapper();

            @Override
            public Member map(ResponseReader responseReader) {
                String __typename = responseReader.readString(FIELDS[0]);
                String userUuid = responseReader.readString(FIELDS[1]);
                String profileUuid = responseReader.readString(FIELDS[2]);
                String firstName = responseReader.readString(FIELDS[3]);
                String lastName = responseReader.readString(FIELDS[4]);
                String email = responseReader.readString(FIELDS[5]);
                String username = responseReader.readString(FIELDS[6]);
                String phoneNumber = responseReader.readString(FIELDS[7]);
                Avatar avatar = responseReader.readObject(FIELDS[8], new ResponseReader.ObjectReader<Avatar>() {
                    @Override
                    public Avatar read(ResponseReader reader) {
                        return avatarFieldMapper.map(reader);
                    }
                });
                return new Member(__typename, userUuid, profileUuid, firstName, lastName, email, username, phoneNumber, avatar);
            }
        }
    }

    /** A member's avatar: its id, image URLs and background colour. */
    public static final class Avatar {
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", Collections.<String, Object>emptyMap(), false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "avatarId", "avatarId", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.OBJECT, "formats", "formats", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "backgroundColor", "backgroundColor", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;
        final String avatarId;
        final Formats formats;
        final String backgroundColor;

        public Avatar(String __typename, String avatarId, Formats formats, String backgroundColor) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.avatarId = avatarId;
            this.formats = formats;
            this.backgroundColor = backgroundColor;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], avatarId);
                    writer.writeObject(FIELDS[2], formats != null ? formats.marshaller() : null);
                    writer.writeString(FIELDS[3], backgroundColor);
                }
            };
        }

        @Override
        public String toString() {
            return "Avatar{__typename=" + __typename + ", avatarId=" + avatarId + ", formats=" + formats
                    + ", backgroundColor=" + backgroundColor + "}";
        }

        public static final class AvatarMapper implements ResponseFieldMapper<Avatar> {
            final Formats.FormatsMapper formatsFieldMapper = new Formats.FormatsMapper();

            @Override
            public Avatar map(ResponseReader responseReader) {
                String __typename = responseReader.readString(FIELDS[0]);
                String avatarId = responseReader.readString(FIELDS[1]);
                Formats formats = responseReader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Formats>() {
                    @Override
                    public Formats read(ResponseReader reader) {
                        return formatsFieldMapper.map(reader);
                    }
                });
                String backgroundColor = responseReader.readString(FIELDS[3]);
                return new Avatar(__typename, avatarId, formats, backgroundColor);
            }
        }
    }

    /** The avatar image URLs, as SVG and as PNG. */
    public static final class Formats {
        static final ResponseField[] FIELDS = {
                new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", Collections.<String, Object>emptyMap(), false, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "svg", "svg", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList()),
                new ResponseField(ResponseField.Type.STRING, "png", "png", Collections.<String, Object>emptyMap(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;
        final String svg;
        final String png;

        public Formats(String __typename, String svg, String png) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            this.svg = svg;
            this.png = png;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], svg);
                    writer.writeString(FIELDS[2], png);
                }
            };
        }

        @Override
        public String toString() {
            return "Formats{__typename=" + __typename + ", svg=" + svg + ", png=" + png + "}";
        }

        public static final class FormatsMapper implements ResponseFieldMapper<Formats> {
            @Override
            public Formats map(ResponseReader responseReader) {
                String __typename = responseReader.readString(FIELDS[0]);
                String svg = responseReader.readString(FIELDS[1]);
                String png = responseReader.readString(FIELDS[2]);
                return new Formats(__typename, svg, png);
            }
        }
    }
}
