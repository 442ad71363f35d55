package c.b.a.a.a;

/** Stand-in, under the name the app calls, for the stores the update checker asks. */
public enum d_2 {
    GOOGLE_PLAY
}
