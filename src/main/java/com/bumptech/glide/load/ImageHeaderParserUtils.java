package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Each lookup asks the parsers in list order, and the first answer that is not unknown wins.
 */
public final class ImageHeaderParserUtils {

  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final ArrayPool byteArrayPool)
      throws IOException {
    // With a null stream, no parser is asked.
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // Wrap the stream in a buffered stream when mark isn't supported, so that every parser
    // reads from the same stream and it can be reset between them.
    final InputStream bufferedStream;
    // If the caller's stream already supports mark, that stream itself is marked and reset.
    if (!is.markSupported()) {
      bufferedStream = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      bufferedStream = is;
    }
    // Mark the stream so that it can be reset after each parser has read from it.
    bufferedStream.mark(5242880);

    // Each parser must read at most the mark limit of 5242880 bytes (5 × 1024 × 1024). Past that,
    // reset() may fail.
    return getOrientation(
        parsers,
        new OrientationCallback() {
          @Override
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(bufferedStream, byteArrayPool);
            } finally {
              // Reset runs in finally so that the next parser starts at the mark. An exception
              // still propagates and ends the loop.
              bufferedStream.reset();
            }
          }
        });
  }

  /**
   * Read the orientation from a parser that can only get its orientation
   * from a {@link ByteBuffer}.
   *
   * @param parsers The list of parsers to iterate through
   * @param byteBuffer The data to pass to a given parser to use to attempt to extract orientation
   * @param byteArrayPool The pool to use to obtain a byte[] for reading data
   * @return The orientation, or -1 if it could not be determined.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool)
      throws IOException {
    // With a null buffer, no parser is asked.
    if (byteBuffer == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    return getOrientation(
        parsers,
        new OrientationCallback() {
          @Override
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            return parser.getOrientation(byteBuffer, byteArrayPool);
          }
        });
  }

  /**
   * Each parser gets its own stream over the rewound descriptor.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return getOrientation(
        parsers,
        new OrientationCallback() {
          @Override
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            // Stays null if opening fails, so finally skips close.
            InputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(
                      parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              // A fresh stream is opened for each parser, so no reset is needed here.
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                try {
                  // A close failure is swallowed so it cannot replace the parser's result or
                  // exception.
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              // Rewound again after use so that the next parser or the caller starts at offset 0.
              parcelFileDescriptorRewinder.rewindAndGet();
            }
          }
        });
  }

  private static int getOrientation(
      List<ImageHeaderParser> parsers, OrientationCallback callback) throws IOException {
    // An empty list returns -1.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = callback.getOrientation(parser);

      // -1 means this parser could not tell. Any other value stops the search.
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }

    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  /**
   * Same per-parser stream handling as the descriptor variant of getOrientation.
   */
  public static ImageType getType(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return getType(
        parsers,
        new TypeCallback() {
          @Override
          public ImageType getType(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(
                      parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              // A fresh stream is opened for each parser, so no reset is needed here.
              return parser.getType(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              parcelFileDescriptorRewinder.rewindAndGet();
            }
          }
        });
  }

  public static ImageType getType(
      List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // With a null stream, no parser is asked.
    if (is == null) {
      return ImageType.UNKNOWN;
    }

    // Wrap the stream in a buffered stream when mark isn't supported, so that every parser
    // reads from the same stream and it can be reset between them.
    final InputStream bufferedStream;
    if (!is.markSupported()) {
      bufferedStream = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      bufferedStream = is;
    }
    // Mark the stream so that it can be reset after each parser has read from it.
    bufferedStream.mark(5242880);
    return getType(
        parsers,
        new TypeCallback() {
          @Override
          public ImageType getType(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(bufferedStream);
            } finally {
              bufferedStream.reset();
            }
          }
        });
  }

  public static ImageType getType(
      List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
    // With a null buffer, no parser is asked.
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }

    return getType(
        parsers,
        new TypeCallback() {
          @Override
          public ImageType getType(ImageHeaderParser parser) throws IOException {
            return parser.getType(buffer);
          }
        });
  }

  private static ImageType getType(List<ImageHeaderParser> parsers, TypeCallback callback)
      throws IOException {
    // An empty list returns UNKNOWN.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageType type = callback.getType(parser);

      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageType.UNKNOWN;
  }

  /**
   * These callbacks let one loop serve every input kind.
   */
  private interface OrientationCallback {
    int getOrientation(ImageHeaderParser parser) throws IOException;
  }

  private interface TypeCallback {
    ImageType getType(ImageHeaderParser parser) throws IOException;
  }
}
