// Stand-in (stubs/) for a library config type the ads settings callback only holds.
package zb;

public class d_2 {
}
