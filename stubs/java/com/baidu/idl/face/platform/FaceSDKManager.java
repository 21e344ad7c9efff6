package com.baidu.idl.face.platform;

import android.content.Context;

/**
 * Stand-in for the Baidu face liveness SDK's manager (no registry serves it; its licence is checked
 * online): initialisation leaves it unlicensed and only the configuration is kept. The app's own
 * liveness dialog (util.face.HtDialog) takes the picture.
 */
public class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseID, String licenseFileName) {
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
