/*
 * Checks that the app's QrCodeWriter makes the same bit matrix as ZXing's QRCodeWriter for one
 * URL, at 150 by 120 with error correction H and a margin of 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

public class QrCodeWriterTest {

    @Test
    public void matrixEqualsZxings() throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, "H");
        hints.put(EncodeHintType.MARGIN, 2);
        String text = "https://example.org/video?id=42";
        // The two writers get identical arguments; the app's writer returns an object whose bits
        // field is compared with ZXing's matrix.
        assertEquals(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 150, 120, hints),
                new QrCodeWriter().encode(text, BarcodeFormat.QR_CODE, 150, 120, hints).bits);
    }
}
