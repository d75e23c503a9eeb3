package app.core;

import java.util.List;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealCall;

/** The HTTP client's interceptor chain (a copy of OkHttp 4's; it stood inside LoginPresenter). */
public final class InterceptorChain implements Interceptor.Chain {
    private int calls;
    public RealCall call;
    private List<Interceptor> interceptors;
    private int index;
    public Exchange exchange;
    public Request request;
    int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    private InterceptorChain() {}

    public InterceptorChain(RealCall call, List<? extends Interceptor> interceptors, int index, Exchange exchange,
                            Request request, int connectTimeout, int readTimeout, int writeTimeout) {
        Preconditions2.checkParameter(call, "call");
        Preconditions2.checkParameter(interceptors, "interceptors");
        Preconditions2.checkParameter(request, "request");
        this.call = call;
        this.interceptors = (List<Interceptor>) interceptors;
        this.index = index;
        this.exchange = exchange;
        this.request = request;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    // Each bit set in defaultMask keeps the value of the given chain instead of the argument.
    public static InterceptorChain copyWithDefaults(InterceptorChain chain, int index, Exchange exchange,
                                                    Request request, int connectTimeout, int readTimeout,
                                                    int writeTimeout, int defaultMask) {
        int newIndex = (defaultMask & 1) != 0 ? chain.index : index;
        Exchange newExchange = (defaultMask & 2) != 0 ? chain.exchange : exchange;
        Request newRequest;
        if ((defaultMask & 4) != 0) {
            newRequest = chain.request;
        } else {
            newRequest = request;
        }
        int newConnectTimeout = (defaultMask & 8) != 0 ? chain.connectTimeout : connectTimeout;
        int newReadTimeout = (defaultMask & 0x10) != 0 ? chain.readTimeout : readTimeout;
        int newWriteTimeout = (defaultMask & 0x20) != 0 ? chain.writeTimeout : writeTimeout;
        Preconditions2.checkParameter(newRequest, "request");
        return new InterceptorChain(chain.call, chain.interceptors, newIndex, newExchange,
                newRequest, newConnectTimeout, newReadTimeout, newWriteTimeout);
    }

    @Override
    public final Call call() {
        return (Call) call;
    }

    @Override
    public final Response proceed(Request request) throws Throwable {
        Preconditions2.checkParameter(request, "request");
        if (index >= interceptors.size()) {
            throw new IllegalStateException("Check failed.");
        }
        calls++;
        if (exchange != null) {
            if (!exchange.connector.hasSameHostAndPort(request.url)) {
                throw new IllegalStateException("network interceptor " + interceptors.get(index - 1)
                        + " must retain the same host and port");
            }
            if (calls != 1) {
                throw new IllegalStateException("network interceptor " + interceptors.get(index - 1)
                        + " must call proceed() exactly once");
            }
        }
        InterceptorChain next = copyWithDefaults(this, index + 1, null, request, 0, 0, 0, 58);
        Interceptor interceptor = interceptors.get(index);
        Response response = interceptor.intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }
        if (exchange != null && index + 1 < interceptors.size() && next.calls != 1) {
            throw new IllegalStateException("network interceptor " + interceptor
                    + " must call proceed() exactly once");
        }
        if (response.body == null) {
            throw new IllegalStateException("interceptor " + interceptor + " returned a response with no body");
        }
        return response;
    }

    @Override
    public final Request request() {
        return request;
    }
}
