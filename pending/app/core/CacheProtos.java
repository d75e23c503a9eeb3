/*
 * Defines three lite protobuf message types: Snapshot, which holds lists of PageInfo, KeyValue,
 * SharedProtos.Entry and ScriptProtos.Assignment beside scalar fields, and the smaller PageInfo
 * and KeyValue. Each type answers the message runtime through its write method, which looks up the
 * case number in CacheMethodSwitch.CASES and returns a new instance, a new builder, the default
 * instance, a lazily made parser or a fixed value. Builders read through to their wrapped message,
 * IconCompatParcelizer. Before any change they run ComponentActivity$2() if the read flag is set,
 * and only then call the message's private setters.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class CacheProtos {

    /**
     * bitField records presence: setTitle sets bit value 1 and hasPriority tests bit value 8.
     */
    public static final class PageInfo extends GeneratedMessageLite<PageInfo, PageInfoBuilder> {
        /**
         * Created during class loading with the field initializer values; write case 4 returns it
         * and each new builder starts from it.
         */
        private static final PageInfo DEFAULT_INSTANCE = new PageInfo();
        /**
         * volatile lets the double-checked creation in write case 5 publish a fully built parser
         * to other threads.
         */
        private static volatile Parser<PageInfo> PARSER = null;
        private int bitField;
        private boolean enabled;
        private int priority;
        private String title = "";
        private boolean visible;

        public static final class PageInfoBuilder extends GeneratedMessageLite.Builder<PageInfo, PageInfoBuilder> {
            private PageInfoBuilder() {
                super(PageInfo.DEFAULT_INSTANCE);
            }

            public final String getTitle() {
                return ((PageInfo) IconCompatParcelizer).getTitle();
            }

            /**
             * When read is set, ComponentActivity$2() runs and read is cleared, so only the first
             * change after read is set pays for that step. A null value still gets through that
             * step and then throws in the private setTitle.
             */
            public final PageInfoBuilder setTitle(String value) {
                if (read) {
                    ComponentActivity$2();
                    read = false;
                }
                ((PageInfo) IconCompatParcelizer).setTitle(value);
                return this;
            }

            public final boolean isVisible() {
                return ((PageInfo) IconCompatParcelizer).isVisible();
            }

            public final boolean isEnabled() {
                return ((PageInfo) IconCompatParcelizer).isEnabled();
            }

            public final boolean hasPriority() {
                return ((PageInfo) IconCompatParcelizer).hasPriority();
            }

            public final int getPriority() {
                return ((PageInfo) IconCompatParcelizer).getPriority();
            }
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * A null value throws NullPointerException through throw null and leaves title and
         * bitField unchanged; any other value sets bit value 1 and stores the string.
         */
        private void setTitle(String value) {
            if (value != null) {
                this.bitField |= 1;
                this.title = value;
                return;
            }
            throw null;
        }

        /**
         * With bitField 9 (bits 1 and 8) this returns true; with bitField 1 it returns false.
         */
        public final boolean hasPriority() {
            return (this.bitField & 8) != 0;
        }

        public final int getPriority() {
            return this.priority;
        }

        @Override
        protected final Object write(int methodToInvoke, Object obj, Object obj2) {
            switch (CacheMethodSwitch.CASES[methodToInvoke - 1]) {
                case 1:
                    return new PageInfo();
                case 2:
                    return new PageInfoBuilder();
                case 3:
                    // Hands the default instance and a slot array to RemoteActionCompatParcelizer;
                    // the array has one slot fewer than PageInfo has fields.
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Double-checked locking: the unlocked read covers the common case, and the
                    // second read under the class lock stops two threads from each creating a
                    // parser.
                    Parser cnc = PARSER;
                    if (cnc == null) {
                        synchronized (PageInfo.class) {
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

        private PageInfo() {
        }

        public final boolean isVisible() {
            return this.visible;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        static {
            // DEFAULT_INSTANCE is declared above this block, so static initializers running in
            // text order pass it in already assigned.
            clh.MediaBrowserCompat$CustomActionResultReceiver(PageInfo.class, DEFAULT_INSTANCE);
        }
    }

    /**
     * bitField records presence for scalars: bit value 1 for timestamp and bit value 2 for label.
     * All five list fields start from onSupportActionModeStarted().
     */
    public static final class Snapshot extends GeneratedMessageLite<Snapshot, SnapshotBuilder> {
        private static final Snapshot DEFAULT_INSTANCE = new Snapshot();
        private static volatile Parser<Snapshot> PARSER;
        private int bitField;
        private Internal.ProtobufList<ScriptProtos.Assignment> extras = onSupportActionModeStarted();
        private boolean flagged;
        private Internal.ProtobufList<PageInfo> entries = onSupportActionModeStarted();
        private Internal.ProtobufList<SharedProtos.Entry> refs = onSupportActionModeStarted();
        private String label = "";
        private String tag = "";
        private long timestamp;
        private int revision;
        private Internal.ProtobufList<KeyValue> items = onSupportActionModeStarted();

        public static final class SnapshotBuilder extends GeneratedMessageLite.Builder<Snapshot, SnapshotBuilder> {
            private SnapshotBuilder() {
                super(Snapshot.DEFAULT_INSTANCE);
            }

            /**
             * These read-throughs return whatever the wrapped message holds at the moment of the
             * call.
             */
            public final int getEntriesCount() {
                return ((Snapshot) IconCompatParcelizer).getEntriesCount();
            }

            public final PageInfo getEntries(int index) {
                return ((Snapshot) IconCompatParcelizer).getEntries(index);
            }

            /**
             * Converts the given PageInfo builder with ComponentActivity$3() and stores the cast
             * result at index, after the same read-flag step as the other changing builder
             * methods.
             */
            public final SnapshotBuilder setEntries(int index, PageInfo.PageInfoBuilder builder) {
                if (read) {
                    ComponentActivity$2();
                    read = false;
                }
                ((Snapshot) IconCompatParcelizer).setEntries(index, (PageInfo) builder.ComponentActivity$3());
                return this;
            }

            public final List<SharedProtos.Entry> getRefsList() {
                // Wrapped with Collections.unmodifiableList, so callers cannot change refs through
                // the builder's view. The message's own getRefsList returns the field itself.
                return Collections.unmodifiableList(((Snapshot) IconCompatParcelizer).getRefsList());
            }

            /**
             * Runs the read-flag step first, then resets refs on the wrapped message.
             */
            public final SnapshotBuilder clearRefs() {
                if (read) {
                    ComponentActivity$2();
                    read = false;
                }
                ((Snapshot) IconCompatParcelizer).clearRefs();
                return this;
            }
        }

        public final boolean hasTimestamp() {
            // bitField 3 makes both hasTimestamp and hasLabel true, and bitField 2 makes only
            // hasLabel true.
            return (this.bitField & 1) != 0;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final boolean hasLabel() {
            return (this.bitField & 2) != 0;
        }

        public final String getLabel() {
            return this.label;
        }

        /**
         * Returns the field list itself, with no unmodifiable wrapper.
         */
        public final List<KeyValue> getItemsList() {
            return this.items;
        }

        public final int getEntriesCount() {
            return this.entries.size();
        }

        public final PageInfo getEntries(int index) {
            return this.entries.get(index);
        }

        /**
         * A null value throws NullPointerException through throw null before the list is touched.
         */
        private void setEntries(int index, PageInfo value) {
            if (value != null) {
                Internal.ProtobufList clt = this.entries;
                // When read() on the current list is false, entries is first replaced by the list
                // clh.RemoteActionCompatParcelizer returns for it, and the set goes to that
                // replacement.
                if (!clt.read()) {
                    this.entries = clh.RemoteActionCompatParcelizer(clt);
                }
                this.entries.set(index, value);
                return;
            }
            throw null;
        }

        public final List<SharedProtos.Entry> getRefsList() {
            return this.refs;
        }

        /**
         * Replaces refs with a new result of onSupportActionModeStarted(), the same call that
         * initializes each list field.
         */
        private void clearRefs() {
            this.refs = onSupportActionModeStarted();
        }

        public final boolean isFlagged() {
            return this.flagged;
        }

        /**
         * Gets the builder from the default instance through onWindowStartingSupportActionMode()
         * and casts it to SnapshotBuilder.
         */
        public static SnapshotBuilder newBuilder() {
            return (SnapshotBuilder) DEFAULT_INSTANCE.onWindowStartingSupportActionMode();
        }

        @Override
        protected final Object write(int methodToInvoke, Object obj, Object obj2) {
            switch (CacheMethodSwitch.CASES[methodToInvoke - 1]) {
                case 1:
                    return new Snapshot();
                case 2:
                    return new SnapshotBuilder();
                case 3:
                    // The slot array holds the KeyValue, PageInfo, SharedProtos.Entry and
                    // ScriptProtos.Assignment class objects among its string slots, so the runtime
                    // learns the element types of the message-typed lists.
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", KeyValue.class, "", PageInfo.class, "", SharedProtos.Entry.class, "", "", "", ScriptProtos.Assignment.class});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Parser cnc = PARSER;
                    if (cnc == null) {
                        synchronized (Snapshot.class) {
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

        private Snapshot() {
        }

        static {
            clh.MediaBrowserCompat$CustomActionResultReceiver(Snapshot.class, DEFAULT_INSTANCE);
        }

        public static Snapshot getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Holds two strings, key and value, both read only through getters; its builder adds nothing
     * to the inherited builder.
     */
    public static final class KeyValue extends GeneratedMessageLite<KeyValue, KeyValueBuilder> {
        private static final KeyValue DEFAULT_INSTANCE = new KeyValue();
        private static volatile Parser<KeyValue> PARSER;
        private int bitField;
        private String key = "";
        private String value = "";

        public static final class KeyValueBuilder extends GeneratedMessageLite.Builder<KeyValue, KeyValueBuilder> {
            private KeyValueBuilder() {
                super(KeyValue.DEFAULT_INSTANCE);
            }
        }

        public final String getKey() {
            return this.key;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        protected final Object write(int methodToInvoke, Object obj, Object obj2) {
            switch (CacheMethodSwitch.CASES[methodToInvoke - 1]) {
                case 1:
                    return new KeyValue();
                case 2:
                    return new KeyValueBuilder();
                case 3:
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    Parser cnc = PARSER;
                    if (cnc == null) {
                        synchronized (KeyValue.class) {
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

        private KeyValue() {
        }

        static {
            clh.MediaBrowserCompat$CustomActionResultReceiver(KeyValue.class, DEFAULT_INSTANCE);
        }
    }
}
