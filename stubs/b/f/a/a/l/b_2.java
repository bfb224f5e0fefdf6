// Stand-in for the app-update checker's Display (obfuscated name b.f.a.a.l.b_2).
package b.f.a.a.l;

public enum b_2 {
    DIALOG
}
