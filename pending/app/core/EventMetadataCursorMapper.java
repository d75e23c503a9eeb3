package app.core;

import android.database.Cursor;
import android.view.ViewConfiguration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import app.core.bqu;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

    public final class EventMetadataCursorMapper implements bqu.iF {
        private Map map;

        private EventMetadataCursorMapper() {
        }

        public EventMetadataCursorMapper(Map map) {
            this.map = map;
        }

        @Override
        public final Object IconCompatParcelizer(Object source) {
            final Map index = this.map;
            Cursor cursor = (Cursor) source;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Set entries = (Set) index.get(id);
                if (entries == null) {
                    entries = new HashSet();
                    index.put(id, entries);
                }

                entries.add(new bqu.aux(cursor.getString(1), cursor.getString(2), (byte) 0));
            }

            return null;
        }
    }
