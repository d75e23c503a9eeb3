package app.core;

// Crash-report throwable record (a library copy) moved word for word out of VpnStatusViewModel; nothing uses it.
final class VpnStatusViewModelThrowableInfo {
   public static final class ThrowableInfo {
      public String message;
      public String className;
      public StackTraceElement[] stackTrace;
      public ThrowableInfo cause;

      private ThrowableInfo() {
      }

      public ThrowableInfo(Throwable throwable, StackTraceFilter stackTraceFilter) {
         this.message = throwable.getLocalizedMessage();
         this.className = throwable.getClass().getName();
         this.stackTrace = stackTraceFilter.filter(throwable.getStackTrace());
         Throwable cause = throwable.getCause();
         this.cause = cause == null ? null : new ThrowableInfo(cause, stackTraceFilter);
      }
   }
}
