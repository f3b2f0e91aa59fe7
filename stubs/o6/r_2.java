// Stand-in (stubs/) for the billing library's immutable-list iterator type; the code only reads
// the shared instance o6.t_2.s.
package o6;

public final class r_2 {
}
