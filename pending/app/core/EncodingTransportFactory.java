package app.core;

import java.util.Set;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportInternal;

/** Moved unchanged out of ConfigurationFlagUseCase (datatransport TransportFactoryImpl copy; nobody uses it). */
public final class EncodingTransportFactory implements TransportFactory {
        private Set<Encoding> supportedEncodings = null;
        private TransportContext transportContext = null;
        private TransportInternal transportInternal = null;

        private EncodingTransportFactory() {
        }

        public EncodingTransportFactory(Set<Encoding> set, TransportContext transportContext,
                TransportInternal transportInternal) {
            this.supportedEncodings = set;
            this.transportContext = transportContext;
            this.transportInternal = transportInternal;
        }

        @Override
        public final <T> Transport<T> getTransport(String string, Encoding encoding, com.google.android.datatransport.Transformer<T, byte[]> converter) {
            if (!this.supportedEncodings.contains(encoding)) {
                Set<Encoding> supported = this.supportedEncodings;
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                        encoding, supported));
            }
            return new EventTransport<>(this.transportContext, string, encoding, converter, this.transportInternal);
        }
}
