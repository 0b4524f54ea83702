// Stand-in for the push SDK's notification.
package N2;

public interface c_2 {
}
