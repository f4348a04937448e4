/*
 * Turns text into a QR code image. encode checks its arguments and reads the error correction
 * level and margin from the hints, falling back to level L and a 4-module margin. It has QrEncoder
 * build the module grid and passes it to a, which scales the grid into a PixelMatrix of at least
 * the requested size.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

public final class QrCodeWriter implements BarcodeWriter {

    // Scales the code's modules up to the requested size, centred and surrounded by the quiet zone.
    private static PixelMatrix a(QrCode bitMatrix, int width, int height, int quietZone) {
        ByteMatrix b = bitMatrix.matrix;
        if (b == null) {
            // Without an encoded module grid there is nothing to draw, so the method throws.
            throw new IllegalStateException();
        }
        int inputWidth = b.width;
        int inputHeight = b.height;
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        // The output is never smaller than the code plus its quiet zone, so a request of 0x0 gives
        // exactly that minimum.
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // Each module becomes a square of whole pixels that fits both directions, for example a
        // 21-module code with quiet zone 4 is 29 wide, and 200 / 29 gives 6; the code then covers
        // 126 px with (200 - 126) / 2 = 37 px on each side, the quiet zone being whatever space
        // remains.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        PixelMatrix filledMatrix = new PixelMatrix(outputWidth, outputHeight);

        int outputX = leftPadding;
        for (int outputY = topPadding, inputY = 0; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0; inputX < inputWidth; inputX++, outputX += multiple) {
                if (b.get(inputX, inputY) == 1) {
                    filledMatrix.setRegion(outputX, outputY, multiple, multiple);
                }
            }
            // Each new row of modules starts again at the left padding.
            outputX = leftPadding;
        }
        return filledMatrix;
    }

    @Override
    public final PixelMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> encodingHints)
            throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
        // Zero dimensions pass this check; the scaling step then uses the minimum size.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        int quietZone = 4;
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        if (encodingHints != null) {
            if (encodingHints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint's text must name an ErrorCorrectionLevel constant, such as "H", or
                // valueOf throws IllegalArgumentException; a margin that is not an integer makes
                // parseInt throw NumberFormatException.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(encodingHints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (encodingHints.containsKey(EncodeHintType.MARGIN)) {
                quietZone = Integer.parseInt(encodingHints.get(EncodeHintType.MARGIN).toString());
            }
        }
        return a(QrEncoder.encode(contents, errorCorrectionLevel, encodingHints), width, height, quietZone);
    }

}
