// Stand-in for the AppVisor push SDK (no push service here): hears the result of changePushReceiveStatus.
package biz.appvisor.push.android.sdk;

public interface ChangePushStatusListener {
    void changeStatusSucceeded(boolean newStatus);

    void changeStatusFailed(boolean newStatus);
}
