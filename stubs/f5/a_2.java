// Stand-in (stubs/) for the ads SDK's initialisation status handed to the init listener.
package f5;

public class a_2 {
}
