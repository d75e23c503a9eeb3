/*
 * Forwards a request's payload to a dispatcher under the default key when run as a Runnable, and
 * offers a static helper that logs an exception tagged with the short class name and line number
 * of its top stack frame.
 */
package app.core;

import android.animation.Animator;

import java.util.Locale;

public final class DispatchTask2 implements Runnable {

    private Request2 request;
    private Dispatcher dispatcher;

    public DispatchTask2(Dispatcher dispatcher, Request2 request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final void run() {
        dispatcher.dispatch(Keys.DEFAULT_KEY, request.payload);
    }

    public DispatchTask2() {}

    /**
     * Logs the exception together with the simple class name and line number of its top stack frame.
     */
    public static void logException(Exception e) {
        StackTraceElement[] ste = e.getStackTrace();
        String msg = "";
        int lineNum = 0;
        // An exception with an empty stack trace is not logged at all.
        if (ste.length > 0) {
            lineNum = ste[0].getLineNumber();
            msg = e.toString();
            String className = ste[0].getClassName();
            // A class name without a package dot is reported as "unknown".
            if (className == null || !className.contains(".")) {
                msg = String.format(Locale.ENGLISH,
                        "%s %s(%d)", msg, "unknown", lineNum);
            } else {
                className = className.substring(className.lastIndexOf(".") + 1);
                msg = String.format(Locale.ENGLISH,
                        "%s %s(%d)", msg, className, lineNum);
            }
            Log2.log("Ultralight", msg);
        }

    }
    interface AnimationListener {
        void onAnimationPause(Animator animation);
        void onAnimationResume(Animator animation);
    }
}
