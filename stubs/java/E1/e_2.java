// Stand-in for a helper the activity creates and never calls.
package E1;

public final class e_2 {
}
