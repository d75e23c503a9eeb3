/*
 * Loads an image into a view by launching an ImageLoadTask on the IO dispatcher in the global
 * scope. load returns at once and keeps no handle to the launched job.
 */
package app.core;

import android.widget.ImageView;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ImageLoader2 implements ImageLoader {
	@Override
	public final void load(String url, ImageView view) {
		// Both arguments are checked here, on the caller's thread, before the coroutine starts.
		Preconditions2.checkNotNullParameter(url, "url");
		Preconditions2.checkNotNullParameter(view, "view");
		BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) new ImageLoadTask(url, view, null));
	}
}
