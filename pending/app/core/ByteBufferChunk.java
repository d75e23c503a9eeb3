package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import androidx.lifecycle.Observer;
import kotlin.Unit;

// copy of apksig's ByteBuffer data source chunk (was ContentBlockingController.ByteBufferChunk); no app caller

	public static final class ByteBufferChunk implements DigestSource {

        private ByteBuffer buffer;
        private ByteBufferChunk() {}
        public ByteBufferChunk(ByteBuffer buffer) {
            this.buffer = buffer.slice();
        }
        @Override
        public final long size() {
            return buffer.capacity();
        }
        @Override
        public final void update(final MessageDigest[] instances, long offset, int length) {
            ByteBuffer newBuffer;
            synchronized (buffer) {
                ((Buffer) buffer).position((int)offset);
                ((Buffer) buffer).limit((int)offset + length);
                newBuffer = buffer.slice();
            }

            for (MessageDigest instance : instances) {
                ((Buffer) newBuffer).position(0);
                instance.update(newBuffer);
            }
        }
    }
