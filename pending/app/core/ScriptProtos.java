/*
 * Defines lite protobuf message types that nest into a tree: an Assignment holds a target Block
 * and a list of Expression values, a Block holds a list of Call, a Call holds a name and a list of
 * Expression arguments, and an Expression holds its own Expression children. Each type answers the
 * message runtime through write, which indexes ScriptMethodSwitch.CASES and creates a new message
 * or builder or returns the default instance, a lazily made parser or a fixed value. Expression
 * also carries ValueKind, whose number checks go through ValueLookupPredicate.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class ScriptProtos {

    public static final class Assignment extends GeneratedMessageLite<Assignment, AssignmentBuilder> {
        private static final Assignment DEFAULT_INSTANCE = new Assignment();
        private static volatile Parser<Assignment> PARSER;
        private int bitField;
        private Block target;
        private Internal.ProtobufList<Expression> values = onSupportActionModeStarted();

        public static final class AssignmentBuilder extends GeneratedMessageLite.Builder<Assignment, AssignmentBuilder> {
            private AssignmentBuilder() {
                super(Assignment.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object write(int methodToInvoke, Object obj, Object obj2) {
            // CASES[methodToInvoke - 1] picks the branch. methodToInvoke below 1 throws
            // ArrayIndexOutOfBoundsException, and a slot left at 0 reaches default and throws
            // UnsupportedOperationException.
            switch (ScriptMethodSwitch.CASES[methodToInvoke - 1]) {
                case 1:
                    return new Assignment();
                case 2:
                    return new AssignmentBuilder();
                case 3:
                    // The slot array names Expression.class for the element type of the values
                    // list; Block, a single field, has no class entry in it.
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE, "", new Object[]{"", "", Expression.class, ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Double-checked creation: the volatile PARSER is read without the lock first,
                    // then read again under the Assignment class lock, so at most one parser is
                    // stored.
                    Parser cnc = PARSER;
                    if (cnc == null) {
                        synchronized (Assignment.class) {
                            cnc = PARSER;
                            if (cnc == null) {
                                cnc = new if_(DEFAULT_INSTANCE);
                                PARSER = cnc;
                            }
                        }
                    }
                    return cnc;
                case 6:
                    return Byte.valueOf((byte) 1);
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Assignment() {
        }

        static {
            // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in text
            // order.
            clh.MediaBrowserCompat$CustomActionResultReceiver(Assignment.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * Wraps a single list of Call messages and has no presence bits.
     */
    public static final class Block extends GeneratedMessageLite<Block, BlockBuilder> {
        private static final Block DEFAULT_INSTANCE = new Block();
        private static volatile Parser<Block> PARSER;
        private Internal.ProtobufList<Call> calls = onSupportActionModeStarted();

        public static final class BlockBuilder extends GeneratedMessageLite.Builder<Block, BlockBuilder> {
            private BlockBuilder() {
                super(Block.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object write(int methodToInvoke, Object obj, Object obj2) {
            switch (ScriptMethodSwitch.CASES[methodToInvoke - 1]) {
                case 1:
                    return new Block();
                case 2:
                    return new BlockBuilder();
                case 3:
                    // The Call.class entry gives the runtime the element type of calls.
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE, "", new Object[]{"", Call.class});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Parser cnc = PARSER;
                    if (cnc == null) {
                        synchronized (Block.class) {
                            cnc = PARSER;
                            if (cnc == null) {
                                cnc = new if_(DEFAULT_INSTANCE);
                                PARSER = cnc;
                            }
                        }
                    }
                    return cnc;
                case 6:
                    return Byte.valueOf((byte) 1);
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Block() {
        }

        static {
            clh.MediaBrowserCompat$CustomActionResultReceiver(Block.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * bitField is declared next to name and arguments; the slot array below names Expression.class
     * for the arguments list.
     */
    public static final class Call extends GeneratedMessageLite<Call, CallBuilder> {
        private static final Call DEFAULT_INSTANCE = new Call();
        private static volatile Parser<Call> PARSER;
        private Internal.ProtobufList<Expression> arguments = onSupportActionModeStarted();
        private int bitField;
        private String name = "";

        public static final class CallBuilder extends GeneratedMessageLite.Builder<Call, CallBuilder> {
            private CallBuilder() {
                super(Call.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object write(int methodToInvoke, Object obj, Object obj2) {
            switch (ScriptMethodSwitch.CASES[methodToInvoke - 1]) {
                case 1:
                    return new Call();
                case 2:
                    return new CallBuilder();
                case 3:
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Expression.class});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Parser cnc = PARSER;
                    if (cnc == null) {
                        synchronized (Call.class) {
                            cnc = PARSER;
                            if (cnc == null) {
                                cnc = new if_(DEFAULT_INSTANCE);
                                PARSER = cnc;
                            }
                        }
                    }
                    return cnc;
                case 6:
                    return Byte.valueOf((byte) 1);
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Call() {
        }

        static {
            clh.MediaBrowserCompat$CustomActionResultReceiver(Call.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * children holds further Expression messages, so expressions nest to any depth. kind stores a
     * ValueKind number as a plain int, next to text, label, count, weight and negated.
     */
    public static final class Expression extends GeneratedMessageLite<Expression, ExpressionBuilder> {
        private static final Expression DEFAULT_INSTANCE = new Expression();
        private static volatile Parser<Expression> PARSER;
        private int bitField;
        private Internal.ProtobufList<Expression> children = onSupportActionModeStarted();
        private long count;
        private int kind;
        private String label = "";
        private boolean negated;
        private String text = "";
        private double weight;

        public static final class ExpressionBuilder extends GeneratedMessageLite.Builder<Expression, ExpressionBuilder> {
            private ExpressionBuilder() {
                super(Expression.DEFAULT_INSTANCE);
            }
        }

        /**
         * Each constant carries a fixed wire number from 0 to 4, which read() returns.
         */
        public enum ValueKind implements Internal.EnumLite {
            UNKNOWN(0),
            STRING(1),
            NUMBER(2),
            BOOLEAN(3),
            STATEMENT(4);
            
            /**
             * internalValueMap holds a ValueKindVerifier, while internalGetVerifier hands out
             * ValueLookupPredicate.INSTANCE, which is a different object.
             */
            private static final Internal.EnumVerifier<ValueKind> internalValueMap = new ValueKindVerifier();
            private final int value;

            @Override
            public final int read() {
                return this.value;
            }

            /**
             * Numbers outside 0 to 4 return null: forNumber(2) gives NUMBER, and forNumber(7)
             * gives null.
             */
            public static ValueKind forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return STRING;
                    case 2:
                        return NUMBER;
                    case 3:
                        return BOOLEAN;
                    case 4:
                        return STATEMENT;
                    default:
                        return null;
                }
            }

            /**
             * The verifier returned here accepts exactly the numbers that forNumber maps, so 4
             * passes and 5 fails.
             */
            public static Internal.EnumVerifier internalGetVerifier() {
                return ValueLookupPredicate.INSTANCE;
            }

            @Override
            public final String toString() {
                // Joins the class name, the identity hash in hexadecimal, the wire number and the
                // constant name; for NUMBER, the number part is 2.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(getClass().getName());
                stringBuilder.append("");
                stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
                stringBuilder.append("");
                stringBuilder.append(this.value);
                stringBuilder.append("");
                stringBuilder.append(name());
                stringBuilder.append("");
                return stringBuilder.toString();
            }

            private ValueKind(int value) {
                this.value = value;
            }
        }

        @Override
        protected final Object write(int methodToInvoke, Object obj, Object obj2) {
            // The same class object serves as the lock for creating the parser in case 5.
            Class cls = Expression.class;
            switch (ScriptMethodSwitch.CASES[methodToInvoke - 1]) {
                case 1:
                    return new Expression();
                case 2:
                    return new ExpressionBuilder();
                case 3:
                    // The ValueKind verifier is placed in the slot array next to the string slots
                    // and Expression.class, which is the element type of children.
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueKind.internalGetVerifier(), "", "", "", "", "", Expression.class, ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Parser cnc = PARSER;
                    if (cnc == null) {
                        synchronized (cls) {
                            cnc = PARSER;
                            if (cnc == null) {
                                cnc = new if_(DEFAULT_INSTANCE);
                                PARSER = cnc;
                            }
                        }
                    }
                    return cnc;
                case 6:
                    return Byte.valueOf((byte) 1);
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private Expression() {
        }

        static {
            // DEFAULT_INSTANCE is already assigned here because its declaration comes first in
            // text order.
            clh.MediaBrowserCompat$CustomActionResultReceiver(Expression.class, DEFAULT_INSTANCE);
        }
    }
}
