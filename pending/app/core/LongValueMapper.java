package app.core;

import app.core.een;

final class LongValueMapper extends LambdaBase implements een {
   public static final LongValueMapper INSTANCE = new LongValueMapper();

   @Override
   public final Object invoke(Object value) {
      return ((Number)value).longValue();
   }

   LongValueMapper() {
      super(1);
   }
}
