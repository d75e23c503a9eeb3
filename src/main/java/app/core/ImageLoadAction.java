/*
 * Loads an image into a view: execute casts its argument to LoadImageParams, checks it, and passes
 * its url and imageView to the ImageLoader supplied at construction, returning Unit.
 */
package app.core;

import kotlin.Unit;

/**
 * 画像読み込みアクション
 */
public final class ImageLoadAction extends UseCase {
    public ImageLoadAction(ImageLoader imageLoader) {
        Preconditions2.read(imageLoader, "imageLoader");
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object execute(Object parameters) {
        // An argument of any other type fails here with ClassCastException, before the check runs.
        LoadImageParams parameters1 = (LoadImageParams) parameters;
        Preconditions2.read(parameters1, "parameters");
        imageLoader.load(parameters1.url, parameters1.imageView);
        return Unit.INSTANCE;
    }

    private final ImageLoader imageLoader;
}
