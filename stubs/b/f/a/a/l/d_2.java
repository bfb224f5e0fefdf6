// Stand-in for the app-update checker's UpdateFrom (obfuscated name b.f.a.a.l.d_2).
package b.f.a.a.l;

public enum d_2 {
    GOOGLE_PLAY
}
