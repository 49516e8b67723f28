package unnamed;

/**
 * One step over a transform's own state. Implementations may leave the byte arrays untouched.
 */
public interface BlockTransform {
    /**
     * Callers must not rely on output being written.
     */
    void encryptBlock(byte[] input, byte[] output);
}
