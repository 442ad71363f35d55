package c.b.a.a.a;

/** Stand-in, under the name the app calls, for the update checker's message durations. */
public enum c_2 {
    NORMAL
}
