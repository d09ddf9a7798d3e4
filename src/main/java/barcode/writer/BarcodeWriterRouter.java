/*
 * Encodes barcodes by handing each request to a ZXing writer chosen for the requested format,
 * creating a new writer on every call.
 */
package barcode.writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.Writer;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public final class BarcodeWriterRouter implements BarcodeWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // All arguments pass through unchanged; the chosen writer applies its own checks to the
        // contents, size and hints.
        return forFormat(format).encode(contents, format, width, height, hints);
    }

    // Picks the writer by the format's position in the enum.
    private Writer forFormat(BarcodeFormat format) {
        // Depends on the declaration order of BarcodeFormat; ordinal 11, for example, yields a
        // QRCodeWriter. Ordinals 9, 12 and 13, and anything past 15, have no case and raise
        // IllegalArgumentException, and a null format fails when ordinal() is called.
        switch (format.ordinal()) {
            case 0: return new AztecWriter();
            case 1: return new CodaBarWriter();
            case 2: return new Code39Writer();
            case 3: return new Code93Writer();
            case 4: return new Code128Writer();
            case 5: return new DataMatrixWriter();
            case 6: return new EAN8Writer();
            case 7: return new EAN13Writer();
            case 8: return new ITFWriter();
            case 10: return new PDF417Writer();
            case 11: return new QRCodeWriter();
            case 14: return new UPCAWriter();
            case 15: return new UPCEWriter();
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
    }
}
