/*
 * Encoder registration whose self-typed return lets registerEncoder calls chain.
 */
package encoding;

import com.google.firebase.encoders.ObjectEncoder;

public interface EncoderRegistrar<T extends EncoderRegistrar<T>> {
    <U> T registerEncoder(Class<U> cls, ObjectEncoder<? super U> dataEncoder);
}
