/*
 * Maps a block-count Result to a primitive long. It passes the Result to a shared dispatch helper
 * with LongValueMapper, BlockCountErrorHandler and ZeroBlockCountProvider, then reads longValue
 * from the returned Number.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BlockCountMapper extends Lambda implements Function1 {
   public static final BlockCountMapper INSTANCE = new BlockCountMapper();

   @Override
   public final Object invoke(Object input) {
      Result result = (Result)input;
      Preconditions2.checkParameterIsNotNull(result, "blockCount");
      return ((Number)app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(result,
            LongValueMapper.INSTANCE, BlockCountErrorHandler.INSTANCE, ZeroBlockCountProvider.INSTANCE)).longValue();
   }

   BlockCountMapper() {
      super(1);
   }
}
