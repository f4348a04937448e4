/*
 * Pairs two byte arrays; the constructor keeps the references without copying.
 */
package unnamed;

final class BytePair {

    final byte[] first;
    final byte[] second;

    BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

}
