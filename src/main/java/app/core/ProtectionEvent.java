package app.core;

import com.telteno.ucf.interfaces.browser.RequestResponse;
import io.reactivex.observers.DisposableObserver;

/**
 * Data of a URL reputation request.
 */
public final class ProtectionEvent {
    public final String url;

    public final boolean isSafeSearchRequest;

    /** Observer to deliver the result to. */
    public final DisposableObserver<Result<RequestResponse>> resultObserver;

    /**
     * Constructs a new instance.
     *
     * @param url URL to resolve.
     *
     * @param isSafeSearchRequest {@code true} if the request is a safe search request.
     *
     * @param resultObserver Observer to deliver the result to.
     */
    public ProtectionEvent(String url, boolean isSafeSearchRequest,
                           DisposableObserver<Result<RequestResponse>> resultObserver) {
        // Only url and resultObserver are checked against null. isSafeSearchRequest is a primitive
        // and needs no check.
        Preconditions2.requireNotNull(url, "url");
        Preconditions2.requireNotNull(resultObserver, "resultObserver");

        this.url = url;
        this.isSafeSearchRequest = isSafeSearchRequest;
        this.resultObserver = resultObserver;
    }

    /**
     * Equality covers all three fields, including the observer. Two requests for the same URL with
     * different observers are therefore distinct.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof ProtectionEvent) {
            ProtectionEvent other = (ProtectionEvent) obj;
            return Preconditions2.areEqual(url, other.url)
                    && (isSafeSearchRequest == other.isSafeSearchRequest)
                    && Preconditions2.areEqual(resultObserver, other.resultObserver);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built field by field with multiplier 31 over the same fields as equals, so
        // equal events hash alike.
        int hash = url != null ? url.hashCode() : 0;
        hash = hash * 31 + (isSafeSearchRequest ? 1 : 0);
        hash = hash * 31 + (resultObserver != null ? resultObserver.hashCode() : 0);
        return hash;
    }

    @Override
    public final String toString() {
        // The output is labelled ReputationRequestData rather than with the class name.
        return "ReputationRequestData(url=" + url + ", isSafeSearchRequest=" + isSafeSearchRequest
                + ", resultObserver=" + resultObserver + ")";
    }
}
