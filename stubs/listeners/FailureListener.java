// Stand-in (stubs/) for the Firebase tasks API's failure listener, the one v6.z_2.f takes.
package listeners;

public interface FailureListener {
    void onFailure(Exception e);
}
