package c.b.a.a.a;

/** Stand-in, under the name the app calls, for the update checker's display forms. */
public enum b_2 {
    SNACKBAR, DIALOG
}
