package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A group of rows (an account or settings section) shown or hidden as one. */
public class AccountGroupLayout extends LinearLayout {

    public AccountGroupLayout(Context context) {
        super(context);
    }

    public AccountGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
