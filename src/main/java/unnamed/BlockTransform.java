package unnamed;

/**
 * A transform over two byte blocks. Each implementation overrides the one step it performs; the
 * others do nothing.
 */
interface BlockTransform {

    default void permute(byte[] in, byte[] out) {
    }

    default void transform(byte[] in, byte[] out) {
    }

    default void processBlock(byte[] in, byte[] out) {
    }

    default void apply(byte[] in, byte[] out) {
    }

    default void process(byte[] in, byte[] out) {
    }
}
