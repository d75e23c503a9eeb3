package app.core;

import android.content.Context;

import java.io.File;
import com.android.volley.toolbox.HttpResponse;
import com.squareup.picasso.Downloader;
import okhttp3.OkHttpClient;

// Picasso OkHttp downloader copy (HttpCacheClientFactory) moved word for word out of VpnServiceController; nothing uses it.
final class VpnServiceControllerDownloader {
    public static final class HttpCacheClientFactory implements Downloader {
        private DiskCache.Factory client;

        private static OkHttpClient buildClient(File file, long j) {
            HttpClient.Builder builder = new HttpClient.Builder();
            okhttp3.Cache diskStore = new okhttp3.Cache(file, j);
            builder.cache = diskStore;
            return new OkHttpClient(builder);
        }

        private HttpCacheClientFactory() {
        }

        private HttpCacheClientFactory(OkHttpClient httpClient) {
            this.client = httpClient;
        }

        private HttpCacheClientFactory(File file) throws Throwable {
            this(file, CacheFiles.cacheSize(file));
        }

        private HttpCacheClientFactory(File file, long j) throws Throwable {
            this(buildClient(file, j));
        }

        public HttpCacheClientFactory(Context context) throws Throwable {
            this(CacheFiles.defaultCacheDir(context));
        }

        @Override // app.core.CacheInterceptor
        public final HttpResponse newCall(HttpRequest httpRequest) {
            return this.client.createCall(httpRequest).execute();
        }
    }
}
