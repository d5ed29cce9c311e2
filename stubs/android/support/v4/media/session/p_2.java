package android.support.v4.media.session;

/** Stand-in for the support library's obfuscated holder: b holds the wrapped object (a LiveData, a media session). */
public class p_2 {
    public Object b;

    public p_2(Object b) {
        this.b = b;
    }
}
