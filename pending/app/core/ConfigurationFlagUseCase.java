package app.core;

import java.util.Set;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportInternal;
import kotlin.Unit;
import okhttp3.Headers;

public final class ConfigurationFlagUseCase extends UseCase {
    private static long key;
    private static int flowCounter;
    private static int flowSeed = 1;
    private final BuildConfiguration buildConfiguration;

    static {
        initKey();
        int i = flowCounter + 121;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            ((ConfigurationFlagUseCase) null).hashCode();
        }
    }

    @Override
    public final Object execute(Object obj) {
        int i = flowSeed + 79;
        flowCounter = i % 128;
        Boolean flag;
        if (i % 2 != 0) {
            Headers.checkNotNullParameter((Unit) obj, "parameters");
            decode(new char[]{}).intern();
            flag = this.buildConfiguration.getConfigurationFlag();
            ((ConfigurationFlagUseCase) null).hashCode();
        } else {
            Headers.checkNotNullParameter((Unit) obj, "parameters");
            decode(new char[]{}).intern();
            flag = this.buildConfiguration.getConfigurationFlag();
        }
        return flag;
    }

    public ConfigurationFlagUseCase(BuildConfiguration buildConfiguration) {
        Headers.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.buildConfiguration = buildConfiguration;
    }

    public static final class EncodingTransportFactory implements TransportFactory {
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

    static void initKey() {
        key = 8278833243977915660L;
    }

    // Decodes an obfuscated character array into a string.
    private static String decode(char[] chars) {
        int i = flowSeed + 53;
        flowCounter = i % 128;
        int index = 0;
        char seed;
        char[] decoded;
        if (i % 2 == 0) {
            seed = chars[0];
            decoded = new char[chars.length - 1];
            index = 1;
        } else {
            seed = chars[1];
            decoded = new char[chars.length - 1];
        }
        while (index < chars.length) {
            long value = chars[index] ^ index * seed;
            decoded[index - 1] = (char) (int) (value ^ key);
            index++;
        }
        String result = new String(decoded);
        int i2 = flowSeed + 65;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((ConfigurationFlagUseCase) null).hashCode();
        }
        return result;
    }
}
