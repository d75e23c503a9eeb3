package app.core;

import android.widget.ImageView;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function2;

public final class ImageLoader2 implements ImageLoader {
	@Override
	public final void load(String url, ImageView view) {
		Preconditions2.checkNotNullParameter(url, "url");
		Preconditions2.checkNotNullParameter(view, "view");
		R.CoroutineLauncher.launch(Dispatchers2.GLOBAL, CoroutineDispatchers.getIO(), null, (Function2) new ImageLoadTask(url, view, null), 2);
	}
}
