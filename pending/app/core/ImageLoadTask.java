package app.core;

import android.net.Uri;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class ImageLoadTask extends SuspendLambda implements Function2 {
	private String	url;
	private ImageView view;

	ImageLoadTask(String __url, ImageView __view, Continuation __completion) {
		super(__completion);
		url = __url;
		view = __view;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		Preconditions2.checkNotNullParameter(completion, "completion");
		ImageLoadTask completion_ = new ImageLoadTask(url, view, completion);
		return (Continuation<Unit>) (Continuation) completion_;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		Continuation completion = (Continuation) p2;
		Preconditions2.checkNotNullParameter(completion, "completion");
		return new ImageLoadTask(url, view, completion).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		if (value instanceof Result2.Failure) {
			throw rethrow(((Result2.Failure) value).exception);
		}
		RequestBuilder builder = RequestBuilder.create();
		ImageRequest request;
		if (url == null) {
			request = new ImageRequest(builder, null);
		} else {
			if (url.trim().length() == 0) {
				throw new IllegalArgumentException("Path must not be empty.");
			}
			request = new ImageRequest(builder, Uri.parse(url));
		}
		request.into(view, null);
		return Unit.INSTANCE;
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
