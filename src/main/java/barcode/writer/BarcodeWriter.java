package barcode.writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import matrix.BarcodeMatrix;

import java.util.Map;

/**
 * Renders contents as a width-by-height matrix in the given format. Encoding failures surface as
 * WriterException.
 */
public interface BarcodeWriter {
    BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
}
