package emoji;

/** Stand-in: EmojiCompat's metadata loader. */
public interface MetadataLoader {
    void load(LoadCallback callback);
}
