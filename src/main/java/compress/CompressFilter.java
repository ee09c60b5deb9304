package compress;

/** Decides which of the loaded paths ImageCompressor compresses; the others come back as they are. */
public interface CompressFilter {
    boolean accept(String path);
}
