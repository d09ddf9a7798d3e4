package encoding;

import encoders.DataEncoder;

/**
 * Self-typed so that registerEncoder returns the concrete registrar and calls can be chained.
 */
public interface EncoderRegistrar<T extends EncoderRegistrar<T>> {
    <U> T registerEncoder(Class<U> cls, DataEncoder<? super U> dataEncoder);
}
