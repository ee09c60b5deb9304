/*
 * Decides, for each source path, whether ImageCompressor may compress that file.
 */
package compress;

/**
 * Which of the loaded files ImageCompressor compresses; the others come back as they are.
 */
public interface CompressFilter {

    boolean accept(String path);
}
