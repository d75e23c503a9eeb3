/*
 * Read-only content provider that serves scan jobs, infection records and application data from
 * the shared job database through content URIs. Static helpers build each URI once from the
 * caller's package name and cache it. onCreate fetches the database and registers paths on the
 * static matcher, so it must run before query. query maps a matched URI to a table, turns any id
 * in the path into a bracketed WHERE clause, appends the caller's selection and attaches a
 * change-notification URI to the cursor. insert, update and delete all throw.
 */
package com.telteno.ufo.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import app.core.JobDatabase;
import app.core.ScanRecordStore;

public class ScanContentProvider extends ContentProvider {
    /**
     * Built with -1 as the no-match code, so an unregistered URI reaches the default branch of
     * query and raises IllegalArgumentException.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(-1);

    private static final int INFECTIONS_LIST = 3;
    private static final int INFECTIONS_SINGLE = 4;
    private static final int INFECTIONS_LIST_ALL = 5;
    private static final int INFECTIONS_SINGLE_ALL = 6;
    private static final int JOBS_LIST = 1;
    private static final int JOBS_SINGLE = 2;
    private static final int APPLICATIONDATA_LIST = 7;

    private static Uri jobsUri;
    private static Uri directoryWatchUri;
    private static Uri applicationDataUri;
    private static Uri infectionsUri;

    // Default columns for application data queries
    private static String[] projection = {
                    "t3._id",
                    "cad1",
                    "cad2",
                    "cad3",
                    "cad4",
                    "cad5",
                    "cad6",
                    "cad7",
                    "cad8",
                    "cad9",
                    "cad10",
                    "cad11",
                    "cad12",
                    "c4",
                    "c5",
                    "c7"
            };
    private static final int APPLICATIONDATA_SINGLE = 8;
    private JobDatabase jobDatabase;

    public static Uri getJobsUri(Context context) {
        if (jobsUri == null) {
            // Cached in a static field, so the authority comes from the first context passed in,
            // and later calls return the same URI whatever context they pass.
            jobsUri = Uri.parse("content://" + context.getPackageName() + ".ScanContentProvider/jobs");
        }
        return jobsUri;
    }

    public static Uri getDirectoryWatchUri(Context context) {
        if (directoryWatchUri == null) {
            directoryWatchUri = Uri.parse("content://" + context.getPackageName() + ".ScanContentProvider/directorywatch");
        }
        return directoryWatchUri;
    }

    public static Uri getApplicationDataUri(Context context) {
        if (applicationDataUri == null) {
            applicationDataUri = Uri.parse("content://" + context.getPackageName() + ".ScanContentProvider/applicationdata");
        }
        return applicationDataUri;
    }

    public static Uri getInfectionsUri(Context context) {
        if (infectionsUri == null) {
            infectionsUri = Uri.parse("content://" + context.getPackageName() + ".ScanContentProvider/infections");
        }
        return infectionsUri;
    }

    /**
     * The store's names for the same four addresses: jobs, infections, application data and the
     * watched directories.
     */
    public static Uri getBaseUri(Context context) {
        return getJobsUri(context);
    }

    public static Uri getScanUri(Context context) {
        return getInfectionsUri(context);
    }

    public static Uri getUrlUri(Context context) {
        return getApplicationDataUri(context);
    }

    public static Uri getStatusUri(Context context) {
        return getDirectoryWatchUri(context);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // IllegalAccessError is an Error rather than an Exception, so a caller catching Exception
        // does not intercept it; insert and update behave the same way.
        throw new IllegalAccessError("Delete is not allowed");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalAccessError("Insert is not allowed.");
    }

    @Override
    public boolean onCreate() {
        String authority = getContext().getPackageName();
        jobDatabase = ScanRecordStore.getInstance(getContext()).database;
        String mAuthority = authority + ".ScanContentProvider";

        // Stripping the slash yields "jobs", "infections" and "applicationdata", the path form
        // addURI expects after the authority.
        String SQLNAME_JOB_PATH = ("/jobs".replace("/", ""));
        String SQLNAME_INFECTIONS_PATH = ("/infections".replace("/", ""));
        String SQLNAME_APPLICATIONDATA_PATH = ("/applicationdata".replace("/", ""));

        // The # wildcard matches only a segment of digits, so the single-row codes fire for paths
        // like jobs/5, while infections/alltime is a literal path registered next to infections/#.
        uriMatcher.addURI(mAuthority, SQLNAME_JOB_PATH, JOBS_LIST);
        uriMatcher.addURI(mAuthority, SQLNAME_JOB_PATH + "/#", JOBS_SINGLE);
        uriMatcher.addURI(mAuthority, SQLNAME_INFECTIONS_PATH, INFECTIONS_LIST);
        uriMatcher.addURI(mAuthority, SQLNAME_INFECTIONS_PATH + "/#", INFECTIONS_SINGLE);
        uriMatcher.addURI(mAuthority, SQLNAME_INFECTIONS_PATH + "/alltime", INFECTIONS_LIST_ALL);
        uriMatcher.addURI(mAuthority, SQLNAME_INFECTIONS_PATH + "/alltime/#", INFECTIONS_SINGLE_ALL);
        uriMatcher.addURI(mAuthority, SQLNAME_APPLICATIONDATA_PATH, APPLICATIONDATA_LIST);
        uriMatcher.addURI(mAuthority, SQLNAME_APPLICATIONDATA_PATH + "/#", APPLICATIONDATA_SINGLE);
        return true;
    }

    @Override
    public Cursor query(Uri url, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        StringBuilder sb = new StringBuilder();
        String table;

        // The parameter shadows the static projection, which is why the application-data branch
        // reaches the default columns through the class name.
        String[] columns = projection;

        switch (uriMatcher.match(url)) {
            case INFECTIONS_LIST_ALL:
                table = "t2";
                break;
            case JOBS_LIST:
                table = "t1";
                break;
            case JOBS_SINGLE:
                // For jobs/5 the segments are [jobs, 5], so get(1) gives the clause "(_ID = 5)".
                sb.append("(_ID = " + url.getPathSegments().get(1));
                sb.append(")");
                table = "t1";
                break;
            case INFECTIONS_LIST:
                table = "t2";
                sb.append("(");
                // The plain infections list keeps only rows with c6 = 0; the alltime list applies
                // no such filter.
                sb.append("c6 = 0)");
                break;
            case INFECTIONS_SINGLE:
                sb.append("(");
                // Falls through with the bracket and "c6 = 0 AND " already in sb, so infections/7
                // ends as "(c6 = 0 AND _id = 7)".
                sb.append("c6 = 0 AND ");
                //noinspection fallthrough
            case INFECTIONS_SINGLE_ALL:
                table = "t2";
                List<String> segments = url.getPathSegments();
                // Only the alltime path arrives with an empty builder and needs its own bracket;
                // alltime/42 gives "(_id = 42)" from the last segment.
                if (sb.length() == 0) {
                    sb.append("(");
                }
                sb.append("_id");
                sb.append(" = ");
                sb.append(segments.get(segments.size() - 1));
                sb.append(")");
                break;
            case APPLICATIONDATA_SINGLE:
                sb.append("(");
                sb.append("t3");
                sb.append(".");
                sb.append("_id");
                sb.append(" = ");
                // The id is qualified with t3 because the joined t2 table also has an _id column.
                sb.append(url.getPathSegments().get(1));
                sb.append(")");
                //noinspection fallthrough
            case APPLICATIONDATA_LIST:
                // Both application-data codes end here, joining each t3 row to the t2 row named by
                // cad4 and keeping t3 rows with no match; the default columns and sort apply only
                // when the caller passed null.
                table = "t3 LEFT OUTER JOIN t2 ON ( t3.cad4 = t2._id)";
                if (columns == null) {
                    columns = ScanContentProvider.projection;
                }
                if (sortOrder == null) {
                    sortOrder = "t3._id";
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid URI " + url);
        }

        // The caller's selection is appended unbracketed after the path clause, e.g. "(c6 = 0) AND
        // c5 = ?"; with neither part present sb becomes null and the query has no WHERE clause.
        if (sb.length() > 0) {
            if (!TextUtils.isEmpty(selection)) {
                sb.append(" AND ");
                sb.append(selection);
            }
        } else if (!TextUtils.isEmpty(selection)) {
            sb.append(selection);
        } else {
            sb = null;
        }

        // selectionArgs pass through unchanged, so placeholders can only come from the caller's
        // selection.
        Cursor ret = jobDatabase.query(table, columns, sb != null ? sb.toString() : null, selectionArgs, sortOrder);

        if (ret != null && getContext() != null) {
            // Lets observers of this cursor reload when a change is notified on the same URI.
            ret.setNotificationUri(getContext().getContentResolver(), url);
        }

        return ret;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalAccessError("Update is not allowed.");
    }
}
