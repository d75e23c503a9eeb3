/*
 * Coroutine body that loads an image URL into an ImageView through Picasso. create and invoke each
 * build a fresh task that carries the same URL and view but a new completion. invokeSuspend does
 * the work in one step, with no suspension points.
 */
package app.core;

import android.net.Uri;
import android.widget.ImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class ImageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
	private String	url;
	private ImageView view;

	ImageLoadTask(String __url, ImageView __view, Continuation __completion) {
		super(2, __completion);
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
		// A failed resumption result is rethrown as it is, before any loading starts.
		if (value instanceof kotlin.Result.Failure) {
			throw rethrow(((kotlin.Result.Failure) value).exception);
		}
		Picasso builder = Picasso.get();
		RequestCreator request;
		// A null URL still reaches Picasso as a null Uri. A blank URL such as "  " is refused with
		// IllegalArgumentException.
		if (url == null) {
			request = builder.load((Uri) null);
		} else {
			if (url.trim().length() == 0) {
				throw new IllegalArgumentException("Path must not be empty.");
			}
			request = builder.load(Uri.parse(url));
		}
		// No callback is passed, so the success or failure of the load is not reported back.
		request.into(view, null);
		return Unit.INSTANCE;
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Declaring a RuntimeException return lets callers write throw rethrow(...), so the
		// compiler treats that branch as ending there.
		throw (T) thrown;
	}
}
