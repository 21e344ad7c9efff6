package com.baidu.idl.face.platform;

/**
 * Stand-in (Baidu face liveness SDK): a liveness action.
 */
public enum LivenessTypeEnum {
    Eye, HeadLeft, HeadRight
}
