/*
 * Runs zxing's Encoder on the text with the given error-correction level and hints, then copies
 * every module of zxing's matrix, cell by cell, into the app's own ByteMatrix held by a new
 * QrCode.
 */
package unnamed;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

/** Encodes a text as a QR code with zxing's encoder and copies out its module matrix. */
final class QrEncoder {

    static QrCode encode(String contents, ErrorCorrectionLevel level, Map<EncodeHintType, ?> hints)
            throws WriterException {
        com.google.zxing.qrcode.encoder.ByteMatrix m = Encoder.encode(contents, level, hints).getMatrix();
        QrCode code = new QrCode();
        // The copy has the same width and height, so x and y index the same module in both.
        code.matrix = new ByteMatrix(m.getWidth(), m.getHeight());
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                code.matrix.set(x, y, m.get(x, y));
            }
        }
        return code;
    }
}
