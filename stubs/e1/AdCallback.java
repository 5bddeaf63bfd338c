// Stand-in for the QiMing SDK's success/error callback.
package e1;

public interface AdCallback {

    void onSuccess();

    void onError();
}
