// Stand-in for the push SDK's received-notification event.
package N2;

public interface k_2 {
    c_2 getNotification();
}
