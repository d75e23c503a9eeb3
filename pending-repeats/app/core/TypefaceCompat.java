/*
 * Loads Android typefaces from font resources, font provider results and font files, and keeps
 * resource-based results in a small LRU cache. A static initializer picks one platform-specific
 * implementation by SDK level, and the font-file loads go through it. The two resource entry
 * points, createFromResourcesFamilyXml and createFromResourcesFontFile, store each non-null result
 * under a package-id-style key. findFromCache reads that key back. create builds a styled variant
 * and tries the family's own font file only below SDK 21.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import androidx.collection.LruCache;
import androidx.core.graphics.TypefaceCompatBaseImpl;
import androidx.core.graphics.TypefaceCompatApi26Impl;
import androidx.core.graphics.TypefaceCompatApi28Impl;
import androidx.core.graphics.TypefaceCompatApi29Impl;

public class TypefaceCompat {
    /**
     * Set once in the static block. Every font-file load, every resource load and
     * getBestFontFromFamily go through this instance.
     */
    private static TypefaceCompatBaseImpl sTypefaceCompatImpl;
    /*
     * Cache of loaded typefaces. The key is the resource package name, the resource id and
     * the style joined with '-'.
     */
    private static final LruCache<String, Typeface> sTypefaceCache;

    static {
        // Pick the implementation matching the platform's typeface APIs.
        if(Build.VERSION.SDK_INT >= 29) {
            TypefaceCompat.sTypefaceCompatImpl = new TypefaceCompatApi29Impl();
        }
        else if(Build.VERSION.SDK_INT >= 28) {
            TypefaceCompat.sTypefaceCompatImpl = new TypefaceCompatApi28Impl();
        }
        else if(Build.VERSION.SDK_INT >= 26) {
            TypefaceCompat.sTypefaceCompatImpl = new TypefaceCompatApi26Impl();
        }
        else if(Build.VERSION.SDK_INT < 24 || !Api24TypefaceCompat.isFormatSupported()) {
            if(Build.VERSION.SDK_INT >= 21) {
                TypefaceCompat.sTypefaceCompatImpl = new Api21TypefaceCompat();
            }
            else {
                TypefaceCompat.sTypefaceCompatImpl = new TypefaceCompatBaseImpl();
            }
        }
        else {
            TypefaceCompat.sTypefaceCompatImpl = new Api24TypefaceCompat();
        }

        // Holds at most 16 typefaces. LruCache counts entries unless sizeOf is overridden, so a
        // 17th distinct key evicts the least recently used one.
        sTypefaceCache = new LruCache<>(16);
    }

    /**
     * Returns null when nothing was stored for this resource and style, or when the entry was
     * evicted. Each style is a separate entry, so the same id with style 0 and with style 1 needs
     * two loads.
     */
    public static Typeface findFromCache(Resources res, int id, int style) {
        return TypefaceCompat.sTypefaceCache.get(TypefaceCompat.createResourceUid(res, id, style));
    }

    /**
     * For package pkg, id 2131165184 and style 2, the key is "pkg-2131165184-2".
     * getResourcePackageName throws Resources.NotFoundException for an id the Resources object
     * does not know.
     */
    private static String createResourceUid(Resources resources, int id, int style) {
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourcePackageName(id));
        builder.append("-");
        builder.append(id);
        builder.append("-");
        builder.append(style);
        return builder.toString();
    }

    /**
     * fontSource must be either a FontFamilyResult, which goes through the provider path, or a
     * FontRequestCompat.FontFile, which goes through the direct file path. Any other type fails
     * the cast in the else branch.
     */
    public static Typeface createFromResourcesFamilyXml(Context context, FontRequestCompat.FontSource fontSource, Resources resources, int id, int style, FontCallbacks.ResultCallback fontRequestCallback, Handler handler, boolean isRequestFont) {
        Typeface createFromFontInfo;
        if(fontSource instanceof FontRequestCompat.FontFamilyResult) {
            FontRequestCompat.FontFamilyResult providerResourceEntry = (FontRequestCompat.FontFamilyResult)fontSource;
            // For a font request, the load blocks only when the entry's status code is 0.
            // Otherwise it blocks only when no callback was supplied. The timeout comes from the
            // entry for requests and is -1 otherwise.
            boolean isBlocking = (isRequestFont ? providerResourceEntry.getStatusCode() == 0 : fontRequestCallback == null);
            createFromFontInfo = FontLoader.loadFontFamily(context, providerResourceEntry.getFonts(), fontRequestCallback, handler, isBlocking, (isRequestFont ? providerResourceEntry.getTimeout() : -1), style);
        }
        else {
            // The direct file path loads synchronously through the platform implementation. Then,
            // if a callback is present, it is told the outcome on the given handler.
            createFromFontInfo = TypefaceCompat.sTypefaceCompatImpl.createFromFontFile(context, ((FontRequestCompat.FontFile)fontSource), resources, style);
            if(fontRequestCallback != null) {
                if(createFromFontInfo != null) {
                    fontRequestCallback.callbackSuccessAsync(createFromFontInfo, handler);
                }
                else {
                    // A null typeface is reported to the callback as failure code -3.
                    fontRequestCallback.callbackFailAsync(-3, handler);
                }
            }
        }

        // Only non-null results are cached, so a failed load is tried again on the next call
        // rather than remembered.
        if(createFromFontInfo != null) {
            TypefaceCompat.sTypefaceCache.put(TypefaceCompat.createResourceUid(resources, id, style), createFromFontInfo);
        }

        return createFromFontInfo;
    }

    /**
     * Uses the same cache key as createFromResourcesFamilyXml, so findFromCache returns whichever
     * of the two stored last for this id and style.
     */
    public static Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        Typeface createFromResource = TypefaceCompat.sTypefaceCompatImpl.createFromResource(context, resources, id, path, style);
        if(createFromResource != null) {
            TypefaceCompat.sTypefaceCache.put(TypefaceCompat.createResourceUid(resources, id, style), createFromResource);
        }

        return createFromResource;
    }

    /**
     * Not cached, because there is no resource id to build a key from.
     */
    public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontLoader.FontFile[] fontInfo, int style) {
        return TypefaceCompat.sTypefaceCompatImpl.createFromFontFiles(context, cancellationSignal, fontInfo, style);
    }

    /**
     * Returns null when the implementation finds no font file behind the typeface, or cannot build
     * one for the style. The result is built against the context's own Resources.
     */
    private static Typeface getBestFontFromFamily(Context context, Typeface typeface, int style) {
        FontRequestCompat.FontFile fontInfo = TypefaceCompat.sTypefaceCompatImpl.getFontFile(typeface);
        if(fontInfo == null) {
            return null;
        }

        return TypefaceCompat.sTypefaceCompatImpl.createFromFontFile(context, fontInfo, context.getResources(), style);
    }

    /**
     * A null context throws on every SDK level, even though only the pre-21 path uses it. Below
     * SDK 21, a null result from the family's font file falls through to Typeface.create. From SDK
     * 21 on, Typeface.create is always used.
     */
    public static Typeface create(Context context, Typeface typeface, int style) {
        if(context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if(Build.VERSION.SDK_INT < 21) {
            Typeface compatTypeface = TypefaceCompat.getBestFontFromFamily(context, typeface, style);
            if(compatTypeface != null) {
                return compatTypeface;
            }
        }

        return Typeface.create(typeface, style);
    }
}
