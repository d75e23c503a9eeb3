package app.core;

import android.content.Context;
import android.util.AttributeSet;
import androidx.transition.Fade;

public final class ContentView2 extends BaseView {

	/**
	 * Both constructors run init(), so every instance gets the same mode and children.
	 */
	public ContentView2() {
		super();
		init();
	}
	
	public ContentView2(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init();
	}

	// Sets mode 1 and adds the three children in order.
	private void init() {
		setMode(1);
		add(new Fade(0x02)).add(new Marker()).add(new Fade(0x01));
	}
	
}
