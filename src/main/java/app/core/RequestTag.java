/*
 * Tags Volley requests by name and gives each tag a distinct numeric id from a shared atomic
 * counter, plus an optional sticky flag. Both equals and the RequestFilter apply compare names
 * only. A tag therefore equals another tag, or a plain String, with the same name whatever its id,
 * and cancelAll with a tag cancels every queued request whose tag has that name.
 */
package app.core;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import com.android.volley.Request;

public final class RequestTag implements com.android.volley.RequestQueue.RequestFilter {
    private static AtomicInteger nextId = new AtomicInteger();
    /**
     * Optional text that toString shows in parentheses when it is not null.
     */
    String detail;
    private int id;
    private String name;
    private boolean sticky;

    RequestTag(String name) {
        this(name, false);
    }

    RequestTag(String name, boolean sticky) {
        this.name = name;
        this.sticky = sticky;
        // incrementAndGet makes the first id 1 and keeps ids distinct across threads.
        this.id = nextId.incrementAndGet();
    }

    /**
     * Any object that is not a RequestTag counts as not sticky.
     */
    static boolean isSticky(Object obj) {
        return (obj instanceof RequestTag) && ((RequestTag) obj).sticky;
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        String str = "";
        Object[] args = new Object[3];
        args[0] = this.name;
        args[1] = Integer.valueOf(this.id);
        if (this.detail != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(" (");
            stringBuilder.append(this.detail);
            stringBuilder.append(")");
            str = stringBuilder.toString();
        }
        args[2] = str;
        return String.format(locale, "", args);
    }

    @Override
    public final boolean apply(Request<?> httpRequest) {
        // Requests with a non-RequestTag tag or no tag never match.
        return (httpRequest.getTag() instanceof RequestTag) && ((RequestTag) httpRequest.getTag()).name.equals(this.name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof String) {
            return this.name.equals((String) obj);
        }
        return obj instanceof RequestTag ? this.name.equals(((RequestTag) obj).name) : super.equals(obj);
    }
}
