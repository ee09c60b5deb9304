// Stand-in for uCrop (com.yalantis.ucrop): the host activity's side of the crop fragment.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
