/*
 * Rebuilds the view model's product state each time the billing manager's product LiveData emits,
 * then pushes the new display list to subscribers. onChanged clears the stored purchase records
 * and display products, then walks the incoming records in order. For each record it appends the
 * record itself and a PurchaseProduct built from the record's SKU title, SKU price and product id,
 * so both lists end up the same size and in the same order. The display list is then emitted as a
 * success result on the view model's products subject. The observer reaches the view model's
 * private lists and subject only through its static accessors.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class ProductsObserver<T> implements Observer {
    private static long keySeed = -524096200772014099L;
    private static int stateB = 1;
    private static int stateA;
    private PurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        // The cast is unchecked. A null value fails at size() just below, before either list is
        // cleared.
        List products = (List) value;
        StringBuilder builder = new StringBuilder().append("IAB products received. Size: ").append(products.size());
        Logger2.log("", decodeString(new char[]{}).intern(), builder.toString(), true);
        // Both lists are cleared before refilling, so each emission replaces the previous contents
        // rather than adding to them. An empty incoming list leaves both lists empty, and
        // subscribers then receive an empty product list.
        PurchaseViewModel.getPurchaseRecords(this.viewModel).clear();
        PurchaseViewModel.getProducts(this.viewModel).clear();
        Intrinsics.checkNotNullExpressionValue(products, "products");

        // Records and display products are appended in the same pass, so index i in one list
        // always describes the same item as index i in the other.
        for (PurchaseRecord record : (List<PurchaseRecord>) products) {
            PurchaseViewModel.getPurchaseRecords(this.viewModel).add(record);
            AbstractCollection collection = PurchaseViewModel.getProducts(this.viewModel);
            String title = record.getSkuDetails().getTitle();
            // A null SKU title or price throws here. The lists are then left holding only the
            // records processed before it.
            Intrinsics.checkNotNullExpressionValue(title, "skuDetails.title");
            String price = record.getSkuDetails().getPrice();
            Intrinsics.checkNotNullExpressionValue(price, "skuDetails.price");
            String productId = record.getProductId();
            collection.add(new PurchaseProduct(title, price, productId));
        }

        // Runs after the loop, so subscribers get one emission holding the complete list rather
        // than one emission per record.
        PurchaseViewModel.getProductsSubject(this.viewModel)
                .onNext(new Result.SuccessResult<>(PurchaseViewModel.getProducts(this.viewModel)));
        int b = stateA + 35;
        stateB = b % 128;
        if (b % 2 != 0) {
            return;
        }
    }

    // Decodes a string whose first char is the key.
    private static String decodeString(char[] encoded) {
        // the tables were blanked: nothing to decode
        if (encoded.length == 0) return "";
        // Every call in this class passes an empty array, so calls return at the length check
        // above and never reach this loop.
        int counter = stateA + 9;
        stateB = counter % 128;
        char key;
        char[] chars;
        int index;
        if (counter % 2 == 0) {
            key = encoded[0];
            chars = new char[encoded.length + 0];
            index = 0;
        } else {
            key = encoded[0];
            chars = new char[encoded.length - 1];
            index = 1;
        }

        while (index < encoded.length) {
            int e1 = stateB + 39;
            stateA = e1 % 128;
            if (e1 % 2 != 0) {
                chars[index + 1] = (char) (int) (encoded[index] ^ index / key ^ keySeed);
                index += 36;
                continue;
            }
            chars[index - 1] = (char) (int) (encoded[index] ^ index * key ^ keySeed);
            index++;
        }

        return new String(chars);
    }

    /**
     * The view model given here is the only state the observer keeps. Every list and subject it
     * touches belongs to that view model.
     */
    ProductsObserver(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
