// Stand-in for the Fission ad SDK's WeChat mini-program callback, answered by the app.
package com.zm.fissionsdk.api.interfaces;

public interface IFissionWxMiniProgramListener {
    void onLaunchWechatMinProgram(String userName, String path, String scene);

    void onLaunchWxOpenBusinessView(String businessData, String extraData);
}
