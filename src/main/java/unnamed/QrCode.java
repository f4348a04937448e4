package unnamed;

/** An encoded QR code: its module matrix. */
final class QrCode {

    ByteMatrix matrix;
}
