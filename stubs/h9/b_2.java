// Stand-in (stubs/) for the Firebase Realtime Database's DatabaseException.
package h9;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
