/*
 * Input stream whose skip keeps going until the requested count is reached, reading single bytes
 * whenever the wrapped stream skips none. A shorter result therefore means the end of the stream.
 */
package com.mivorio.dev65728.app201601;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FullySkippingInputStream extends FilterInputStream {

    public FullySkippingInputStream(final InputStream in) {
        super(in);
    }

    @Override
    public final long skip(final long bytesToSkip) throws IOException {
        long bytesSkipped = 0;
        while (bytesSkipped < bytesToSkip) {
            long skipped = in.skip(bytesToSkip - bytesSkipped);
            // A zero skip does not prove end of stream, so one byte is read to make progress or to
            // detect the end.
            if (skipped == 0) {
                final int bite = read();
                if (bite < 0) {
                    break;  // reached EOF
                } else {
                    skipped = 1;
                }
            }

            bytesSkipped += skipped;
        }

        return (bytesSkipped);
    }
}
