// Stand-in (stubs/) for AppCompat's ActionBar as the activity's F() hands it out; e.w_2 is the
// implementation.
package e;

public abstract class a_2 {
}
