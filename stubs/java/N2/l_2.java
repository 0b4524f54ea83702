// Stand-in for the push SDK's notification service extension.
package N2;

public interface l_2 {
    void onNotificationReceived(k_2 event);
}
