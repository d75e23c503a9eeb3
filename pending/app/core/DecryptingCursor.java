package app.core;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/** Moved unchanged out of PermissionCursorProvider (a library's decrypting cursor; nobody uses it). */
public final class DecryptingCursor implements Cursor {
        private Cursor cursor;
        // Bit i is set when column i holds an encrypted value.
        private long encryptedMask;
        private StringDecryptor decryptor;

        private DecryptingCursor() {
        }

        public final void copyStringToBuffer(int columnIndex, CharArrayBuffer charArrayBuffer) {
            this.cursor.copyStringToBuffer(columnIndex, charArrayBuffer);
        }

        public final int getColumnIndexOrThrow(String str) {
            return this.cursor.getColumnIndexOrThrow(str);
        }

        public final void close() {
            this.cursor.close();
        }

        public final void registerContentObserver(ContentObserver contentObserver) {
            this.cursor.registerContentObserver(contentObserver);
        }

        public final void deactivate() {
            this.cursor.deactivate();
        }

        public final void unregisterContentObserver(ContentObserver contentObserver) {
            this.cursor.unregisterContentObserver(contentObserver);
        }

        public final Uri getNotificationUri() {
            return this.cursor.getNotificationUri();
        }

        public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
            this.cursor.registerDataSetObserver(dataSetObserver);
        }

        public final byte[] getBlob(int i) {
            return this.cursor.getBlob(i);
        }

        public final int getType(int i) {
            return this.cursor.getType(i);
        }

        public final boolean isClosed() {
            return this.cursor.isClosed();
        }

        public final boolean isLast() {
            return this.cursor.isLast();
        }

        public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
            this.cursor.unregisterDataSetObserver(dataSetObserver);
        }

        public final int getColumnCount() {
            return this.cursor.getColumnCount();
        }

        public final double getDouble(int i) {
            return this.cursor.getDouble(i);
        }

        public final short getShort(int i) {
            return this.cursor.getShort(i);
        }

        public final boolean move(int i) {
            return this.cursor.move(i);
        }

        public final boolean isFirst() {
            return this.cursor.isFirst();
        }

        public final boolean moveToLast() {
            return this.cursor.moveToLast();
        }

        public final void setNotificationUri(ContentResolver contentResolver, Uri uri) {
            this.cursor.setNotificationUri(contentResolver, uri);
        }

        public final boolean getWantsAllOnMoveCalls() {
            return this.cursor.getWantsAllOnMoveCalls();
        }

        public final float getFloat(int i) {
            return this.cursor.getFloat(i);
        }

        public final int getColumnIndex(String str) {
            return this.cursor.getColumnIndex(str);
        }

        public final boolean isNull(int i) {
            return this.cursor.isNull(i);
        }

        public final String getColumnName(int i) {
            return this.cursor.getColumnName(i);
        }

        public final boolean isBeforeFirst() {
            return this.cursor.isBeforeFirst();
        }

        public final Bundle getExtras() {
            return this.cursor.getExtras();
        }

        public final boolean moveToPrevious() {
            return this.cursor.moveToPrevious();
        }

        public final int getInt(int i) {
            return this.cursor.getInt(i);
        }

        public final boolean moveToPosition(int i) {
            return this.cursor.moveToPosition(i);
        }

        public final int getPosition() {
            return this.cursor.getPosition();
        }

        public final boolean requery() {
            return this.cursor.requery();
        }

        public final boolean isAfterLast() {
            return this.cursor.isAfterLast();
        }

        public final boolean moveToFirst() {
            return this.cursor.moveToFirst();
        }

        public final boolean moveToNext() {
            return this.cursor.moveToNext();
        }

        public final void setExtras(Bundle bundle) {
            if (Build.VERSION.SDK_INT >= 23) {
                this.cursor.setExtras(bundle);
            }
        }

        public final int getCount() {
            return this.cursor.getCount();
        }

        public final long getLong(int i) {
            return this.cursor.getLong(i);
        }

        public final String[] getColumnNames() {
            return this.cursor.getColumnNames();
        }

        public final Bundle respond(Bundle bundle) {
            return this.cursor.respond(bundle);
        }

        public DecryptingCursor(Cursor cursor, StringDecryptor stringDecryptor) {
            this.cursor = cursor;
            String[] columnNames = cursor.getColumnNames();
            long j = 0L;
            for (int i = 0; i < columnNames.length; i++) {
                j |= (EncryptedColumns.NAMES.contains(columnNames[i]) ? 1L : 0L) << i;
            }
            this.encryptedMask = j;
            this.decryptor = stringDecryptor;
        }

        public final String getString(int i) {
            if (((this.encryptedMask >> i) & 1L) == 1L) {
                String string = this.cursor.getString(i);
                return string != null ? this.decryptor.decrypt(string) : null;
            } else {
                return this.cursor.getString(i);
            }
        }
}
