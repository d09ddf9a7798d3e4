package barcode.writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import common.SelectorWriter;
import encoders.BasicWriter;
import encoders.FixedWriter;
import encoders.PairedWriter;
import encoders.StandardWriter;
import encoders.VariantWriter;
import matrix.BarcodeMatrix;
import remote.ExpenseRemoteSource;
import shared.TypedWriter;

import java.util.Map;

/**
 * Sends each encode call to a writer chosen from the requested format. A new writer is built on
 * every call, so nothing is shared between calls.
 */
public final class BarcodeWriterRouter implements BarcodeWriter {
    @Override
    public BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        return forFormat(format).encode(contents, format, width, height, hints);
    }

    // Picks the writer by the format's position in the enum.
    private BarcodeWriter forFormat(BarcodeFormat format) {
        // Because ordinals follow the enum's declaration order, reordering BarcodeFormat changes
        // this mapping. Ordinals 9, 12, 13 and anything above 15 have no writer and throw
        // IllegalArgumentException.
        switch (format.ordinal()) {
            case 0: return new TypedWriter<>(9);
            case 1: return new BasicWriter();
            case 2: return new PairedWriter(0);
            case 3: return new PairedWriter(1);
            case 4: return new StandardWriter();
            case 5: return new SelectorWriter(10);
            case 6: return new VariantWriter(1);
            case 7: return new VariantWriter(0);
            case 8: return new FixedWriter();
            case 10: return new TypedWriter<>(12);
            case 11: return new SelectorWriter(13);
            case 14: return new ExpenseRemoteSource(3);
            case 15: return new VariantWriter(2);
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
    }
}
