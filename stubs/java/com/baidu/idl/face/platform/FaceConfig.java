package com.baidu.idl.face.platform;

import java.util.List;

/**
 * Stand-in (Baidu face liveness SDK): the liveness actions asked of the user.
 */
public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList;

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
        this.livenessTypeList = livenessTypeList;
    }
}
