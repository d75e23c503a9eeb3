/*
 * Immutable value holder for two flags and an optional Long, with equality, hashing and text built
 * from all three fields.
 */
package app.core;

public final class GetGroupParams {

    final boolean networkFirst;

    final boolean postIntermediateResults;

    final Long staleTime;

    public GetGroupParams(boolean networkFirst, boolean postIntermediateResults, Long staleTime) {
        this.networkFirst = networkFirst;
        this.postIntermediateResults = postIntermediateResults;
        this.staleTime = staleTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetGroupParams)) {
            return false;
        }
        GetGroupParams other = (GetGroupParams) obj;
        // staleTime is compared through Preconditions2.areEqual, so a null on either side is
        // handed to that helper rather than dereferenced here.
        if (this.networkFirst == other.networkFirst && this.postIntermediateResults == other.postIntermediateResults && Preconditions2.areEqual(this.staleTime, other.staleTime)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int first = this.networkFirst ? 1 : 0;
        int second = this.postIntermediateResults ? 1 : 0;
        Long staleTime = this.staleTime;
        // Standard 31-multiplier combination with a null staleTime counted as 0; for example true,
        // false, null gives (1*31 + 0)*31 + 0 = 961.
        return ((first * 31) + second) * 31 + (staleTime == null ? 0 : staleTime.hashCode());
    }

    @Override
    public final String toString() {
        boolean networkFirst = this.networkFirst;
        boolean postIntermediateResults = this.postIntermediateResults;
        Long staleTime = this.staleTime;
        return "GetGroupParams(networkFirst=" + networkFirst + ", postIntermediateResults=" + postIntermediateResults + ", staleTime=" + staleTime + ")";
    }
}
