package app.version;

/**
 * A version made of {@linkplain #major}, {@linkplain #minor} and {@linkplain #patch} numbers,
 * compared by those three numbers only.
 */
public final class SemanticVersion implements Comparable {

  public static final SemanticVersion CURRENT = new SemanticVersion(1, 2, 71);

  /** The major version number */
  public final int major;

  /** The minor version number */
  public final int minor;

  /** The patch version number */
  public final int patch;

  public final int packed;

  /**
   * @param major major version number in range [0, 256)
   * @param minor minor version number in range [0, 256)
   * @param patch patch version number in range [0, 256)
   */
  public SemanticVersion(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;

    // Values outside [0, 255] would spill into the neighbouring component's bits of packed.
    if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch) {
      throw new IllegalArgumentException(
          "Version components are out of range: " + major + "." + minor + "." + patch
      );
    }

    // Each component fits in 8 bits, so packed keeps their order. For example, 1.2.71 gives 65536
    // + 512 + 71 = 66119.
    packed = (major << 16) + (minor << 8) + patch;
  }

  @Override
  public int compareTo(Object other) {
    // Packed values stay below 2^24, so this subtraction cannot overflow.
    return packed - ((SemanticVersion) other).packed;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else {
      SemanticVersion that = o instanceof SemanticVersion ? (SemanticVersion) o : null;
      return that != null && packed == that.packed;
    }
  }

  @Override
  public int hashCode() {
    return packed;
  }

  @Override
  public String toString() {
    return major + "." + minor + "." + patch;
  }
}
