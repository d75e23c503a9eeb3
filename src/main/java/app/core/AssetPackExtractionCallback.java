/*
 * Single-method callback that receives an AssetPackExtractionService instance to act upon.
 */
package app.core;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

public interface AssetPackExtractionCallback {
    void accept(AssetPackExtractionService assetPackExtractionService);
}
