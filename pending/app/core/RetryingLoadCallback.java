package app.core;

import java.util.List;

/** Moved unchanged out of FlagSetter (a paging-loader retry callback copy; nobody uses it). */
public final class RetryingLoadCallback implements LoadCallback {
        private ItemLoader.Request request;
        private List items;
        private List extraItems;
        private long timestamp;
        private boolean retried;
        private List query;

        private RetryingLoadCallback() {}

        RetryingLoadCallback(ItemLoader.Request request, List items, List extraItems, long timestamp, boolean retried, List query) {
            this.request = request;
            this.items = items;
            this.extraItems = extraItems;
            this.timestamp = timestamp;
            this.retried = retried;
            this.query = query;
        }

        @Override
        public final void onSuccess() {
            request.items.addAll(items);
            request.extraItems.addAll(extraItems);
            request.dispatch(5, 0, timestamp, null, null, null, null);
        }

        @Override
        public final void onFailure(int code) {
            request.dispatch(6, code, null, null, null, null, null);
        }

        // Issues the load once more, marking the new callback as already retried.
        @Override
        public final void onRetry() {
            if (!retried) {
                ItemLoader.Request request = this.request;
                List query = this.query;
                List items = this.items;
                List extraItems = this.extraItems;
                long timestamp = this.timestamp;
                request.loader.load(query, new RetryingLoadCallback(request, items, extraItems, timestamp, true, query));
            }
        }
}
