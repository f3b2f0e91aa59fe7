// Stand-in (stubs/) for the Firebase tasks API's success listener, the one v6.z_2.c takes.
package listeners;

public interface SuccessListener {
    void onSuccess(Object result);
}
