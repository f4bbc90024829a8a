/* Stand-in for the vivo union SDK (sign-in and exit services), which is not rebuilt here: no network, only what the demo calls. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

    void onExitConfirm();

    void onExitCancel();
}
