/*
 * Base for database wrappers: the constructor lets a subclass build its SQLiteOpenHelper in
 * initHelper, then wraps it in a NotEditableColumnsTable when one was set.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelperBase {
    protected abstract void initHelper(Context context);

    public SQLiteOpenHelper helper = null;
    public NotEditableColumnsTable table;

    public DatabaseHelperBase(Context context) {
        // Called from the base constructor, so it runs before the subclass's own field
        // initializers; it must assign helper itself.
        initHelper(context);

        // If initHelper leaves helper null, table stays unset (null).
        if (helper != null) table = new NotEditableColumnsTable(helper);
    }
}
